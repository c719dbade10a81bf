/*
 * Produces one day's line of six times for the city stored in AndroidHelper.City. set_list_slalat
 * chooses a source by method_num. For some numbers, a per-country helper finds the reference point
 * nearest the city and reads that point's monthly table from assets. Otherwise time_world computes
 * the times with PrayTime. Every source writes the static times_h and times_m arrays, adding one
 * hour according to sunny_num and the zone's daylight time. set_list_slalat then adds the user's
 * per-time minute offsets and formats the result, so the arrays must be filled before that step
 * runs in the same call.
 */
package com.gallerel.setting;

import android.content.Context;
import android.location.Location;

import com.gallerel.AndroidHelper;
import com.gallerel.thing.PrayTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class set_list_times {
	/**
	 * Shared results: the hour and minute of six daily times. One of the time_* helpers writes
	 * them, and set_list_slalat then adjusts and formats them. Being static, they keep the last
	 * computed day between calls.
	 */
	private static final int[] times_h=new int[6];
	private static final int[] times_m=new int[6];
    /**
     * Finds which of six reference points lies closest to lat/lan. It reads that point's month
     * table from salat/sy/<index>/<month>.txt, keeps line number day (counted from 1), and parses
     * its six comma-separated H:M entries.
     */
    private static void time_syria(Context context,String timezone,String lat,String lan,int month,int day,Calendar cd){

        String times="",lat0,lan0;
        int por=0;
        float min_d=1000000000;
        String cccc[]={"33.48709,36.34449",
                "34.72682,36.72339",
                "35.13179,36.75783",
                "35.78159,37.49919",
                "35.45644,36.05909",
                "35.33588,40.14084"};

        // pick the nearest reference city
        for(int i=0;i<6;i++){
            lat0=cccc[i].split(",")[0];
            lan0=cccc[i].split(",")[1];
            // Distances are in meters. A strict < keeps the earlier point when two distances tie.
            float d=distance(Float.valueOf(lat),Float.valueOf(lan),Float.valueOf(lat0),Float.valueOf(lan0));
            if(d<min_d){
                por=i;
                min_d=d;
            }
        }
        try {
            // If the asset is missing or has fewer lines than day, times stays empty and the parse
            // loop below throws.
            String data = AndroidHelper.convertStreamToString(context.getResources().getAssets().open("salat/sy/" + por + "/" + month + ".txt"));
            int s = 0;
            String[] myData = data.split("\\r?\\n");
            for (String line : myData) {
                s = s + 1;
                if (s == day)
                    times = line;

            }
        }
        catch (Exception e){}

        TimeZone tz = TimeZone.getTimeZone(timezone);
        Date dt=cd.getTime();
        int r1=0;
        // sunny_num 0 always adds one hour. sunny_num 2 adds it only when the zone is in daylight
        // time on the requested date. Other values add nothing.
        if (AndroidHelper.sunny_num == 0 ||
                (AndroidHelper.sunny_num == 2 && tz.inDaylightTime(dt)))
            r1=1;
        for(int i=0;i<6;i++) {
            // Each table line must hold at least six comma-separated H:M fields. For example, a
            // first field of "4:30" gives times_h[0]=4+r1 and times_m[0]=30.
            times_h[i] = Integer.valueOf(times.split(",")[i].split(":")[0])+r1;
            times_m[i] = Integer.valueOf(times.split(",")[i].split(":")[1]);
        }
	}

    /**
     * Same table lookup as time_syria, over two reference points and the salat/ae assets. Here the
     * asset read sits inside the loop, so it runs once per point with the nearest index found so
     * far. The line kept comes from the last read that succeeded.
     */
    private static void time_emirates(Context context,String timezone,String lat,String lan,int month,int day,Calendar cd){
		String times="",lat0,lan0;
		int cccc=2;
		int por=0;
		float min_d=1000000000;
		String ccc[]={"24.46667,54.36667","25.0657,55.17128"};

		for(int i=0;i<cccc;i++){ 
			lat0=ccc[i].split(",")[0];
			lan0=ccc[i].split(",")[1];
			float d=distance(Float.valueOf(lat),Float.valueOf(lan),Float.valueOf(lat0),Float.valueOf(lan0));
			if(d<min_d){
			    por=i;
			    min_d=d;
            }
            try {
                String data = AndroidHelper.convertStreamToString(context.getResources().getAssets().open("salat/ae/" + por + "/" + month + ".txt"));
                int s = 0;
                String[] myData = data.split("\\r?\\n");
                for (String line : myData) {
                    s = s + 1;
                    if (s == day)
                        times = line;

                }
            }
            catch (Exception e){}
		}

		TimeZone tz = TimeZone.getTimeZone(timezone);
	    Date dt=cd.getTime();
	    int r1=0;
		// Same hour rule as time_syria: sunny_num 0 always adds the hour, and 2 adds it only
		// during daylight time.
		if (AndroidHelper.sunny_num == 0 ||
				(AndroidHelper.sunny_num == 2 && tz.inDaylightTime(dt)))
			r1=1;

		for(int i=0;i<6;i++) {
            times_h[i] = Integer.valueOf(times.split(",")[i].split(":")[0])+r1;
            times_m[i] = Integer.valueOf(times.split(",")[i].split(":")[1]);
        }
	}

    /**
     * Table lookup over five reference points using the salat/iq assets. As in time_emirates, the
     * file is read on each pass of the nearest-point loop.
     */
    private static void time_iraq(Context context,String timezone,String lat,String lan,int month,int day,Calendar cd){

        String times="",lat0,lan0;
        String ccc[]={"33.3128,44.3615","36.2063,44.0089","35.4656,44.3804","36.8679,42.9489","35.5570,45.4359"};
        int cccc=ccc.length;
        int por=0;
        float min_d=1000000000;

        for(int i=0;i<cccc;i++){
            lat0=ccc[i].split(",")[0];
            lan0=ccc[i].split(",")[1];
            float d=distance(Float.valueOf(lat),Float.valueOf(lan),Float.valueOf(lat0),Float.valueOf(lan0));
            if(d<min_d){
                por=i;
                min_d=d;
            }
            try {
                String data = AndroidHelper.convertStreamToString(context.getResources().getAssets().open("salat/iq/" + por + "/" + month + ".txt"));
                int s = 0;
                String[] myData = data.split("\\r?\\n");
                for (String line : myData) {
                    s = s + 1;
                    if (s == day)
                        times = line;

                }
            }
            catch (Exception e){}
        }

        TimeZone tz = TimeZone.getTimeZone(timezone);
        Date dt=cd.getTime();
        int r1=0;
        if (AndroidHelper.sunny_num == 0 ||
                (AndroidHelper.sunny_num == 2 && tz.inDaylightTime(dt)))
            r1=1;

        for(int i=0;i<6;i++) {
            times_h[i] = Integer.valueOf(times.split(",")[i].split(":")[0])+r1;
            times_m[i] = Integer.valueOf(times.split(",")[i].split(":")[1]);
        }
    }
    /**
     * Reference points come from a '#'-separated list of "lat,lon" pairs, and a point's index
     * selects its salat/ma folder, so list order must match the asset folders. Only a strictly
     * smaller distance replaces the choice, so a point that appears again later in the list is
     * never picked at its later index.
     */
    private static void time_moroco(Context context,String timezone,String lat,String lan,int month,int day,Calendar cd){
        String times="",lat0,lan0,s1="32.10891,-1.22855";
        lat0=s1.split(",")[0];
        lan0=s1.split(",")[1];
        String ddd= "32.10891,-1.22855#34.68053,-1.90764#32.53379,-1.96209#34.31,-2.16#34.92,-2.32#32.20,-2.51#34.40731,-2.89732#35.16813,-2.93352#35.29369,-2.93833#32.037056,-3.0360782#34.2345036,-3.3112615#32.5369178,-3.4317899#32.5369178,-3.4317899#34.6495176,-3.8474569#35.25165,-3.93723#33.04893,-3.98947#34.21,-4.01#35.2738804,-5.0090467#31.4550154,-4.2157882#31.2820794,-4.2434379#34.1861908,-4.2640683#34.05703,-4.4098947#31.9350557,-4.391076#32.2632187,-4.4775722#33.8412316,-4.5401697#34.53661,-4.64009#34.2881116,-4.6570408#33.36376,-4.72896#32.6852,-4.74512#33.83186,-4.828#31.69227,-4.95256#34.03715,-4.9998#33.7303348,-5.0059031#31.5122438,-5.0110529#33.52666,-5.11019#34.08793,-5.18171#33.4386727,-5.2106522#35.16878,-5.2636#35.88933,-5.31979#35.57845,-5.36837#33.68786,-5.371#34.0571167,-5.5055235#33.89352,-5.54727#34.79711,-5.58224#32.9391,-5.6686#34.22149,-5.70775#34.7609787,-3.7855732#35.76727,-5.79975#30.33241,-5.8384#35.0044701,-5.8783716#34.90239,-5.94871#34.26479,-5.92598#34.6792375,-5.976262#35.46295,-6.001882#33.82404,-6.06627#31.2344824,-6.0909313#35.19321,-6.15572#33.225405,-6.1914825#32.5934947,-6.2343973#34.30652,-6.30618#33.89469,-6.30649#32.33725,-6.34983#31.0607274,-6.5464353#32.8604426,-6.55233#31.96156,-6.57109#32.8604426,-6.55233#34.26101,-6.5802#33.5221171,-6.5858959#34.037757,-6.7026269#32.88108,-6.9063#30.91894,-6.89341#31.73443,-7.00505#33.6137595,-7.1112916#33.78942,-7.15968#33.278825,-7.2234596#33.68607,-7.38298#32.0510291,-7.3855585#33.26553,-7.58754#33.00103,-7.61662#33.58831,-7.61138#30.52917,-7.91262#32.2307251,-7.9117006#29.7584496,-7.957363#31.63148,-8.00828#29.3901204,-8.2473529#33.2869482,-8.3416758#30.0845959,-8.4453962#33.25492,-8.50602#32.2457986,-8.5081261#30.47028,-8.87695#29.72449,-8.9747#32.293058,-9.1666525#28.024236,-9.2810439#28.6104823,-9.4258403#30.4197283,-9.5077042#29.69742,-9.73162#31.5125,-9.77#28.98696,-10.05738#29.3665797,-10.1408094#28.43799,-11.10321#26.7376736,-11.6642618#27.9392,-12.92604#34.58319,-2.50612#26.1159051,-14.4388855#23.68477,-15.95798#20.832285,-17.0870876";
        String ccc[]=ddd.split("#");
        int cccc=ccc.length;
        int por=0;
        float min_d=1000000000;

        for(int i=0;i<cccc;i++){
            lat0=ccc[i].split(",")[0];
            lan0=ccc[i].split(",")[1];
            float d=distance(Float.valueOf(lat),Float.valueOf(lan),Float.valueOf(lat0),Float.valueOf(lan0));
            if(d<min_d){
                por=i;
                min_d=d;
            }
            try {
                // Read on every loop pass with the nearest index so far, as in time_emirates.
                String data = AndroidHelper.convertStreamToString(context.getResources().getAssets().open("salat/ma/" + por + "/" + month + ".txt"));
                int s = 0;
                String[] myData = data.split("\\r?\\n");
                for (String line : myData) {
                    s = s + 1;
                    if (s == day)
                        times = line;

                }
            }
            catch (Exception e){}
        }

        TimeZone tz = TimeZone.getTimeZone(timezone);
        Date dt=cd.getTime();
        int r1=0;
        if (AndroidHelper.sunny_num == 0 ||
                (AndroidHelper.sunny_num == 2 && tz.inDaylightTime(dt)))
            r1=1;

        for(int i=0;i<6;i++) {
            times_h[i] = Integer.valueOf(times.split(",")[i].split(":")[0])+r1;
            times_m[i] = Integer.valueOf(times.split(",")[i].split(":")[1]);
        }
    }
    /**
     * Same '#'-list lookup as time_moroco. Here the salat/dz asset is read once, after the nearest
     * point is settled.
     */
    private static void time_algeria(Context context,String timezone,String lat,String lan,int month,int day,Calendar cd){
        String times = "",lat0,lan0;
        String ddd="34.67279,3.263#35.40417,8.12417#34.74488,8.06024#35.43583,7.14333#33.35608,6.86319#35.55597,6.17414#33.10527,6.05796#34.85038,5.72805#35.219258,4.181671#34.84146,4.16383#32.9349916,3.2684215#33.8,2.86514#35.45139,2.90583#35.60722,1.81081#35.37103,1.31699#33.68318,1.01927#34.83033,0.15171#35.39664,0.14027#33.26667,-0.31667#35.18994,-0.63085#34.5710,-0.5452#34.87833,-1.315#35.29749,-1.14037#34.63703,-1.33143#34.5058,1.4339#36.7525,3.04197#35.69111,-0.64167#35.93115,0.08918#35.73734,0.55599#36.16525,1.33452#36.26405,1.9679#36.58972,2.4475#36.26417,2.75393#36.47004,2.8277#36.76639,3.47717#36.37489,3.902#36.91716,3.91311#36.71182,4.04591#35.70583,4.54194#36.07321,4.76108#36.75587,5.08433#36.19112,5.41373#36.82055,5.76671#36.45028,6.26444#36.365,6.61472#36.87617,6.90921#35.87541,7.11353#36.46214,7.42608#36.9,7.76667#36.28639,7.95111#36.7672,8.31377#27.87429,-0.29388#27.67111,-8.14743#31.61667,-2.21667#34.5058,0.1400#26.71576,0.1714#21.325,0.946#30.05,2.06#27.19351,2.46069#30.588938,2.879791#32.49094,3.67347#31.94932,5.32502#22.4706,5.3122#19.3407,5.4620#26.48333,8.46667#24.553337,9.484334#28.03,9.33";
        String ccc[]=ddd.split("#");

        int cccc=ccc.length;
        int por=0;
        float min_d=1000000000;

        for(int i=0;i<cccc;i++){
            lat0=ccc[i].split(",")[0];
            lan0=ccc[i].split(",")[1];
            float d=distance(Float.valueOf(lat),Float.valueOf(lan),Float.valueOf(lat0),Float.valueOf(lan0));
            if(d<min_d){
                por=i;
                min_d=d;
            }
        }
        try {
            String data = AndroidHelper.convertStreamToString(context.getResources().getAssets().open("salat/dz/" + por + "/" + month + ".txt"));
            int s = 0;
            String[] myData = data.split("\\r?\\n");
            for (String line : myData) {
                s = s + 1;
                if (s == day)
                    times = line;

            }
        }
        catch (Exception E0){
        }

        TimeZone tz = TimeZone.getTimeZone(timezone);
        Date dt=cd.getTime();
        int r1=0;
        if (AndroidHelper.sunny_num == 0 ||
                (AndroidHelper.sunny_num == 2 && tz.inDaylightTime(dt)))
            r1=1;

        for(int i=0;i<6;i++) {
            times_h[i] = Integer.valueOf(times.split(",")[i].split(":")[0])+r1;
            times_m[i] = Integer.valueOf(times.split(",")[i].split(":")[1]);
        }
    }

    /**
     * Computes the times with PrayTime instead of a table. The setting's method number picks a
     * calculation method, aser_num is passed as the Asr juristic option, and the high-latitude
     * adjustment is set to 1.
     */
    private static void time_world(Calendar cd, String lat, String lan, String alt, int method_num, int aser_num, String timezone) {

		double latitude=Double.parseDouble(lat);
		double longitude=Double.parseDouble(lan);
		double altitude=Double.parseDouble(alt);
	
		PrayTime prayers = new PrayTime();
		prayers.setTimeFormat(0);
		// Maps method_num to PrayTime's method number; for example, method_num 3 gives 4 and 8
		// gives 2. Numbers 0 to 2 and 9 to 10 are sent to the table helpers, so only 3 to 8 and
		// any number above 10 reach this nine-entry array.
		int c[]={-1,-1,-1,4,3,5,1,6,2};
		prayers.setCalcMethod(c[method_num]);
		prayers.setAsrJuristic(aser_num);
		prayers.setAdjustHighLats(1);


		// Each entry is parsed below as hour, colon, minute, with the hour first.
		ArrayList<String> prayerTimes = prayers.getPrayerTimes(cd, latitude, longitude, altitude);

        TimeZone tz = TimeZone.getTimeZone(timezone);
        Date dt=cd.getTime();
        int r1=0;
        if (AndroidHelper.sunny_num == 0 ||
                (AndroidHelper.sunny_num == 2 && tz.inDaylightTime(dt)))
            r1=1;

		// Six returned entries fill the six slots. Indices 0 to 3 map directly, index 4 is
		// skipped, and indices 5 and 6 fill slots 4 and 5, matching the six fields of a table
		// line.
		times_h[0]=Integer.valueOf(prayerTimes.get(0).split(":")[0])+r1;
		times_m[0]=Integer.valueOf(prayerTimes.get(0).split(":")[1]);
        times_h[1]=Integer.valueOf(prayerTimes.get(1).split(":")[0])+r1;
        times_m[1]=Integer.valueOf(prayerTimes.get(1).split(":")[1]);
        times_h[2]=Integer.valueOf(prayerTimes.get(2).split(":")[0])+r1;
        times_m[2]=Integer.valueOf(prayerTimes.get(2).split(":")[1]);
        times_h[3]=Integer.valueOf(prayerTimes.get(3).split(":")[0])+r1;
        times_m[3]=Integer.valueOf(prayerTimes.get(3).split(":")[1]);
        times_h[4]=Integer.valueOf(prayerTimes.get(5).split(":")[0])+r1;
        times_m[4]=Integer.valueOf(prayerTimes.get(5).split(":")[1]);
        times_h[5]=Integer.valueOf(prayerTimes.get(6).split(":")[0])+r1;
        times_m[5]=Integer.valueOf(prayerTimes.get(6).split(":")[1]);
	}

    /**
     * Distance in meters between two points, computed by Location.distanceTo. The helpers use it
     * only to compare candidates.
     */
    public static float distance(float lat_a, float lng_a, float lat_b, float lng_b) {
        Location a=new Location("point A");
        a.setLatitude(lat_a);
        a.setLongitude(lng_a);
        Location b=new Location("point B");
        b.setLatitude(lat_b);
        b.setLongitude(lng_b);
        return (float) (a.distanceTo(b));
    }

    // 12-hour display
    static String show_time0(int a,int b){
        // Hours above 12 lose 12, so 13 and 5 give "1:5" and 12 and 30 stay "12:30". Hour 0 stays
        // 0, there is no AM/PM marker, and minutes are not zero-padded.
        String ss="0";

        if(a<=12)
            ss=":";
        else {
            a = a - 12;
            ss = ":";
        }
        return a+ss+b;
    }
    /**
     * 24-hour form: 14 and 5 give "14:5", again without padding.
     */
    static String show_time1(int a,int b){
        return a+":"+b;
    }
    /**
     * Entry point. It fills the arrays by method_num, applies each time's user offset, then
     * returns "day-weekday-t1-t2-t3-t4-t5-t6". City is a comma-separated record: index 1 is read
     * as latitude, 2 as longitude, 5 as the time zone id and 6 as altitude. The weekday is
     * Calendar's DAY_OF_WEEK, 1 for Sunday through 7.
     */
    public static String set_list_slalat(Context context,Calendar cd){
        if(AndroidHelper.method_num==0) {
            // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 used in the asset file
            // names.
            time_syria(context,
                    AndroidHelper.City.split(",")[5],
                    AndroidHelper.City.split(",")[1],
                    AndroidHelper.City.split(",")[2],
                    cd.get(Calendar.MONTH) + 1, cd.get(Calendar.DAY_OF_MONTH), cd);
        }
        else if(AndroidHelper.method_num==1) {
            time_emirates(context,
                    AndroidHelper.City.split(",")[5],
                    AndroidHelper.City.split(",")[1],
                    AndroidHelper.City.split(",")[2],
                    cd.get(Calendar.MONTH) + 1, cd.get(Calendar.DAY_OF_MONTH), cd);
        }
        else if(AndroidHelper.method_num==2) {
            time_iraq(context,
                    AndroidHelper.City.split(",")[5],
                    AndroidHelper.City.split(",")[1],
                    AndroidHelper.City.split(",")[2],
                    cd.get(Calendar.MONTH) + 1, cd.get(Calendar.DAY_OF_MONTH), cd);
        }        
		else if(AndroidHelper.method_num==9) {
			time_moroco(context,
                    AndroidHelper.City.split(",")[5],
					AndroidHelper.City.split(",")[1],
					AndroidHelper.City.split(",")[2],
					cd.get(Calendar.MONTH) + 1, cd.get(Calendar.DAY_OF_MONTH), cd);
		}
		else if(AndroidHelper.method_num==10) {
			time_algeria(context,
                    AndroidHelper.City.split(",")[5],
					AndroidHelper.City.split(",")[1],
					AndroidHelper.City.split(",")[2],
					cd.get(Calendar.MONTH) + 1, cd.get(Calendar.DAY_OF_MONTH), cd);
		}
		else{
        	// Argument order differs from the table helpers: the time zone comes last, and the
        	// altitude at index 6 is passed as well.
        	time_world(cd,
					AndroidHelper.City.split(",")[1],
                    AndroidHelper.City.split(",")[2],
                    AndroidHelper.City.split(",")[6],
                    AndroidHelper.method_num, AndroidHelper.aser_num,
                    AndroidHelper.City.split(",")[5]);
		}
		
		
        int a,b;
        // The adjustment is split into hours and minutes, then minutes carry into hours. For
        // example, 90 becomes +1h +30m, and 7:45 becomes 9:15. Java's / and % truncate toward
        // zero, so negative minutes then borrow an hour. Hours past 23 are not wrapped.
        a=AndroidHelper.Tzbet_salat1/60;b=AndroidHelper.Tzbet_salat1%60;
        // Slot k takes offset Tzbet_salat(k+1), in minutes. With -20, a=0 and b=-20, so 5:10
        // becomes 5:-10. Then -10/60 is 0 and -10%60 is -10, and the borrow gives 4:50.
        times_h[0]=times_h[0]+a;times_m[0]=times_m[0]+b;
        times_h[0]=times_h[0]+(times_m[0]/60);times_m[0]=times_m[0]%60;if(times_m[0]<0){times_m[0]+=60;times_h[0]--;}

        a=AndroidHelper.Tzbet_salat2/60;b=AndroidHelper.Tzbet_salat2%60;
        times_h[1]=times_h[1]+a;times_m[1]=times_m[1]+b;
        times_h[1]=times_h[1]+(times_m[1]/60);times_m[1]=times_m[1]%60;if(times_m[1]<0){times_m[1]+=60;times_h[1]--;}

        a=AndroidHelper.Tzbet_salat3/60;b=AndroidHelper.Tzbet_salat3%60;
        times_h[2]=times_h[2]+a;times_m[2]=times_m[2]+b;
        times_h[2]=times_h[2]+(times_m[2]/60);times_m[2]=times_m[2]%60;if(times_m[2]<0){times_m[2]+=60;times_h[2]--;}

        a=AndroidHelper.Tzbet_salat4/60;b=AndroidHelper.Tzbet_salat4%60;
        times_h[3]=times_h[3]+a;times_m[3]=times_m[3]+b;
        times_h[3]=times_h[3]+(times_m[3]/60);times_m[3]=times_m[3]%60;if(times_m[3]<0){times_m[3]+=60;times_h[3]--;}

        a=AndroidHelper.Tzbet_salat5/60;b=AndroidHelper.Tzbet_salat5%60;
        times_h[4]=times_h[4]+a;times_m[4]=times_m[4]+b;
        times_h[4]=times_h[4]+(times_m[4]/60);times_m[4]=times_m[4]%60;if(times_m[4]<0){times_m[4]+=60;times_h[4]--;}

        a=AndroidHelper.Tzbet_salat6/60;b=AndroidHelper.Tzbet_salat6%60;
        times_h[5]=times_h[5]+a;times_m[5]=times_m[5]+b;
        times_h[5]=times_h[5]+(times_m[5]/60);times_m[5]=times_m[5]%60;if(times_m[5]<0){times_m[5]+=60;times_h[5]--;}


        // time_style 0 selects show_time0's 12-hour text; any other value gives the 24-hour text.
        // For example, Sunday the 5th with a first time of 4:30 starts "5-1-4:30-".
        if (AndroidHelper.time_style == 0)
            return cd.get(Calendar.DAY_OF_MONTH) + "-" + cd.get(Calendar.DAY_OF_WEEK)+ "-"+ show_time0(times_h[0],times_m[0]) +"-"+
                    show_time0(times_h[1],times_m[1]) +"-"+
                    show_time0(times_h[2],times_m[2]) +"-"+
                    show_time0(times_h[3],times_m[3]) +"-"+
                    show_time0(times_h[4],times_m[4]) +"-"+
                    show_time0(times_h[5],times_m[5]) ;
        else
            return cd.get(Calendar.DAY_OF_MONTH) + "-" + cd.get(Calendar.DAY_OF_WEEK)+ "-"+ show_time1(times_h[0],times_m[0]) +"-"+
                    show_time1(times_h[1],times_m[1]) +"-"+
                    show_time1(times_h[2],times_m[2]) +"-"+
                    show_time1(times_h[3],times_m[3]) +"-"+
                    show_time1(times_h[4],times_m[4]) +"-"+
                    show_time1(times_h[5],times_m[5]) ;
    }
}
