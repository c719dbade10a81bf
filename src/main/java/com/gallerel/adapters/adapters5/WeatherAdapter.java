/*
 * Builds the rows of a non-clickable weather list from the shared JSON in Weather.days and
 * Weather.current, one row for each element of Weather.days. The constructor derives every text
 * size and box dimension once from AndroidHelper.Width, and getView reads those fields each time
 * it lays out a row. Row 0 is a large card that mixes the live values with the first day's figures
 * and a scrolling strip of up to 24 hourly cells; later rows are compact daily summaries. Three
 * helpers format dates by indexing the week array with Calendar.DAY_OF_WEEK. Weather.days and
 * Weather.current must be filled before the list is shown, since getCount and getView read them
 * directly.
 */
package com.gallerel.adapters.adapters5;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;
import com.gallerel.activitys.activitys5.Weather;

import java.util.Calendar;
import java.util.Locale;

/**
 * Holds no copy of the forecast: every call reads the static Weather fields, so replacing them and
 * then notifying the list is enough to refresh the rows.
 */
public class WeatherAdapter extends BaseAdapter {

    /**
     * Used to create every view, to load fonts and to back the empty fallback view returned when a
     * row fails.
     */
    private final Context context;
    /**
     * Pixel dimensions as integer fractions of AndroidHelper.Width, truncated by integer division.
     * At a width of 1080: p=12, p_space=36, H0=270, H1=216, H=180, H2=135 and H3=108.
     */
    private final int p_space,p,H,H0,H2,H3,H1;
    /**
     * Text sizes in pixels, applied with COMPLEX_UNIT_PX, so they scale with screen width and
     * ignore the user's font scale. At a width of 1080: T_size=33.75, T_size_huge=108,
     * T_size_big=45 and T_size_smoll=30.
     */
    private final float T_size,T_size_big,T_size_smoll,T_size_huge;
    /**
     * Index 0 is an empty placeholder, so that Calendar.DAY_OF_WEEK, which runs from 1 (SUNDAY) to
     * 7 (SATURDAY), can index the array directly.
     */
    String[] week = {"","الأحد","الاثنين","الثلاثاء","الأربعاء","الخميس","الجمعة","السبت"};

    /**
     * Reads AndroidHelper.Width only here, so a later change to that value does not resize rows
     * from an adapter that already exists.
     */
    public WeatherAdapter(Context context) {
        this.context=context;

        // Float division keeps fractions in the text sizes; the integer sizes below truncate
        // instead.
        T_size       = AndroidHelper.Width / 32.0f;
        T_size_huge       = AndroidHelper.Width / 10.0f;
        T_size_big = AndroidHelper.Width / 24.0f;
        T_size_smoll = AndroidHelper.Width / 36.0f;

        // Integer division: a width of 1000 gives p=11 rather than 11.1, and H=166.
        p   = AndroidHelper.Width/90;
        p_space   = AndroidHelper.Width/30;
        H0  = AndroidHelper.Width/4;
        H1  = AndroidHelper.Width/5;
        H  = AndroidHelper.Width/6;
        H2  = AndroidHelper.Width/8;
        H3  = AndroidHelper.Width/10;

    }

    /**
     * One row per element of Weather.days, read again on each call. When that array is empty the
     * count is 0, and the card for today is not shown either, because it is row 0.
     */
    @Override
    public int getCount() {
        return Weather.days.length();
    }

    /**
     * Returns an empty string rather than the day's JSON. Rows are built from Weather.days by
     * position inside getView, so this value is not used by the code shown.
     */
    @Override
    public Object getItem(int position) {
        return "";
    }

    /**
     * The position doubles as the id, since rows have no other key.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Row 0 is the large card for today. It combines Weather.current (live values) with days[0]
     * (daily max/min, wind and the hourly strip). Every other position is a compact daily row. A
     * new view tree is built on every call and the recycled view argument is never reused. If any
     * JSON field is missing, the whole row comes back as an empty view.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Only position 0 gets the detailed card; every later position falls through to the
        // compact layout below.
        if(position==0){
            // A single try covers the whole card. Any exception thrown while reading JSON, parsing
            // a color or building views replaces the card with an empty View.
            try {
                // Root of the card: a vertical stack of weekday, date and time, header, spacer and
                // hourly strip, with a fixed white background.
                LinearLayout itme_cont   = new LinearLayout(context);
                itme_cont.setPadding(p*2,p,p*2,p);
                itme_cont.setOrientation(LinearLayout.VERTICAL);
                itme_cont.setBackgroundColor(Color.parseColor(("#ffffff")));

                /***** get data ****/
                    String current_max_t    = ""+(int)Weather.days.getJSONObject(position).getJSONObject("day").getDouble("maxtemp_c");
                    String current_min_t    = ""+(int)Weather.days.getJSONObject(position).getJSONObject("day").getDouble("mintemp_c");
                    String humidity         = ""+Weather.current.getInt("humidity");
                    String cloud            = ""+Weather.current.getInt("cloud");
                    // Wind comes from the first day's maximum and not from Weather.current, unlike
                    // humidity and cloud. The trailing space here plus the leading space of " kph"
                    // gives two spaces before the unit.
                    String wind_kph         = ""+(int)Weather.days.getJSONObject(position).getJSONObject("day").getDouble("maxwind_kph")+" ";

                TextView group_name= new TextView(context);
                LinearLayout.LayoutParams par_group_name = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                group_name.setLayoutParams(par_group_name);
                group_name.setGravity(Gravity.CENTER);
                group_name.setPadding(0,0,p,0);
                group_name.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                // The weekday comes from the device clock through week_str, not from the date in
                // days[0].
                group_name.setText(week_str());
                group_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_big);
                group_name.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                TextView group_date= new TextView(context);
                LinearLayout.LayoutParams par_group_date = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1f);
                group_date.setLayoutParams(par_group_date);
                group_date.setGravity(Gravity.CENTER);
                group_date.setPadding(0,0,p,0);
                group_date.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                // The date and time label is computed once, when the row is built, so it does not
                // tick while the row stays on screen.
                group_date.setText(d_str());
                group_date.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_smoll);
                group_date.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                // The header is H1 tall and holds the icon, the large temperature and the
                // five-line info column side by side.
                LinearLayout current_header= new LinearLayout(context);
                LinearLayout.LayoutParams par_current_header = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, H1,1f);
                current_header.setLayoutParams(par_current_header);
                current_header.setOrientation(LinearLayout.HORIZONTAL);


                ImageView icon_temp= new ImageView(context);
                // Prepends the https: scheme to the icon value, so the stored value must be a
                // scheme-relative URL for the load to work. options_empty supplies the placeholder
                // while loading and on failure.
                AndroidHelper.imageLoader.displayImage("https:"+Weather.current.getJSONObject("condition").getString("icon"), icon_temp, options_empty, null);
                // FIT_XY stretches the icon to fill the H1 by H1 square, ignoring its aspect
                // ratio.
                icon_temp.setScaleType(ImageView.ScaleType.FIT_XY);
                LinearLayout.LayoutParams par_icon_temp = new LinearLayout.LayoutParams(H1, H1);
                icon_temp.setLayoutParams(par_icon_temp);
                icon_temp.setBackgroundResource(R.drawable.ic_white2);

                TextView temp_c = new TextView(context);
                LinearLayout.LayoutParams par_temp_c = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, H1);
                temp_c.setLayoutParams(par_temp_c);
                temp_c.setGravity(Gravity.CENTER);
                temp_c.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                // Truncated like the daily values: a temp_c of 18.9 shows as " 18°".
                temp_c.setText(" "+(int)Weather.current.getDouble("temp_c")+"°");
                temp_c.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size_huge);
                temp_c.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                LinearLayout current_info= new LinearLayout(context);
                // Weight 1 lets the info column take the header width left over after the icon and
                // the temperature text.
                LinearLayout.LayoutParams par_current_info = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1f);
                current_info.setLayoutParams(par_current_info);
                current_info.setOrientation(LinearLayout.VERTICAL);


                    TextView condition  = new TextView(context);
                    LinearLayout.LayoutParams par_condition = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1f);
                    condition.setLayoutParams(par_condition);
                    condition.setGravity(Gravity.RIGHT);
                    condition.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                    condition.setText("الحالة    : "+Weather.current.getJSONObject("condition").getString("text"));
                    condition.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                    condition.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                    TextView max_temp  = new TextView(context);
                    LinearLayout.LayoutParams par_max_temp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1f);
                    max_temp.setLayoutParams(par_max_temp);
                    max_temp.setGravity(Gravity.RIGHT);
                    max_temp.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                    // Shows the maximum first and then the minimum, both taken from days[0] and
                    // read before the views were built.
                    max_temp.setText("الحرارة  : °"+current_max_t+" / °"+current_min_t);
                    max_temp.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                    max_temp.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                    TextView current_humidity  = new TextView(context);
                    LinearLayout.LayoutParams par_current_humidity = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1f);
                    current_humidity.setLayoutParams(par_current_humidity);
                    current_humidity.setGravity(Gravity.RIGHT);
                    current_humidity.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                    current_humidity.setText("الرطوبة :  % "+humidity);
                    current_humidity.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                    current_humidity.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                    TextView current_wind_kph    = new TextView(context);
                    LinearLayout.LayoutParams par_current_wind_kph = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1f);
                    current_wind_kph.setLayoutParams(par_current_wind_kph);
                    current_wind_kph.setGravity(Gravity.START);
                    current_wind_kph.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                    current_wind_kph.setText("الرياح   : "+wind_kph+" kph");
                    current_wind_kph.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                    current_wind_kph.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                    TextView current_cloud    = new TextView(context);
                    LinearLayout.LayoutParams par_current_cloud = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1f);
                    current_cloud.setLayoutParams(par_current_cloud);
                    current_cloud.setGravity(Gravity.RIGHT);
                    current_cloud.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                    current_cloud.setText("الغيوم   :  % "+cloud);

                    current_cloud.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                    current_cloud.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                    // H0 tall, matching the height of each hourly cell, so the strip scrolls only
                    // horizontally.
                    HorizontalScrollView hour_scroll      = new HorizontalScrollView(context);
                    LinearLayout.LayoutParams par_hour_scroll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, H0);
                    hour_scroll.setLayoutParams(par_hour_scroll);


                    LinearLayout hour_cont      = new LinearLayout(context);
                    LinearLayout.LayoutParams par_hour_cont = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    hour_cont.setLayoutParams(par_hour_cont);
                    hour_cont.setOrientation(LinearLayout.HORIZONTAL);

                // The hour label is built from j, not from any time field in the JSON, so the hour
                // array must run in order from midnight. Each cell is H wide; at a width of 1080
                // that is 24 × 180 = 4320 px, four screen widths, so about six cells are visible
                // at once.
                for (int j=0;j<24;j++){
                    // This inner catch drops only hour j's cell and carries on, so a bad or
                    // missing hour shortens the strip instead of blanking the whole card.
                    try {

                        // Reads all three values before any view is created, so a failing hour
                        // adds nothing partial to hour_cont.
                        String weather_icon = "https:"+Weather.days.getJSONObject(position).getJSONArray("hour").getJSONObject(j).getJSONObject("condition").getString("icon");
                        String weather_text = Weather.days.getJSONObject(position).getJSONArray("hour").getJSONObject(j).getJSONObject("condition").getString("text");
                        String weather_temp = ""+(int)Weather.days.getJSONObject(position).getJSONArray("hour").getJSONObject(j).getDouble("temp_c");

                        LinearLayout hour_itme = new LinearLayout(context);
                        // Fixed H by H0 box; the four children share its height through their
                        // equal weights.
                        LinearLayout.LayoutParams par_hour_itme = new LinearLayout.LayoutParams(H, H0);
                        hour_itme.setLayoutParams(par_hour_itme);
                        hour_itme.setGravity(Gravity.CENTER);
                        hour_itme.setOrientation(LinearLayout.VERTICAL);


                        TextView hour       = new TextView(context);
                        LinearLayout.LayoutParams par_hour = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1f);
                        hour.setLayoutParams(par_hour);
                        hour.setGravity(Gravity.CENTER);
                        hour.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));

                        // Hours are shown on a 12-hour clock, from noon with the evening suffix. For
                        // example, j=15 gives "3 مساءً", j=9 gives "9 صباحاً" and j=0 "12 صباحاً".
                        hour.setText(((j+11)%12+1)+(j>=12?" مساءً":" صباحاً"));
                        hour.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                        hour.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                        ImageView image_hour= new ImageView(context);
                        LinearLayout.LayoutParams par_image= new LinearLayout.LayoutParams(H3, H3);
                        image_hour.setLayoutParams(par_image);
                        image_hour.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        // The URL for the hour's icon was built above with the same https: prefix
                        // as the current icon.
                        AndroidHelper.imageLoader.displayImage(weather_icon, image_hour, options_empty, null);
                        image_hour.setBackgroundResource(R.drawable.ic_white2);

                        TextView condition_hour       = new TextView(context);
                        LinearLayout.LayoutParams par_condition_hour = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1f);
                        condition_hour.setLayoutParams(par_condition_hour);
                        condition_hour.setGravity(Gravity.CENTER);
                        condition_hour.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                        condition_hour.setText(weather_text);
                        condition_hour.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                        condition_hour.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));


                        TextView temp_hour       = new TextView(context);
                        LinearLayout.LayoutParams par_temp_hour = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1f);
                        temp_hour.setLayoutParams(par_temp_hour);
                        temp_hour.setGravity(Gravity.CENTER);
                        temp_hour.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                        temp_hour.setText(weather_temp+"°");
                        temp_hour.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                        temp_hour.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                        // Children are added top to bottom: hour label, icon, condition text,
                        // temperature.
                        hour_itme.addView(hour);
                        hour_itme.addView(image_hour);
                        hour_itme.addView(condition_hour);
                        hour_itme.addView(temp_hour);
                        // A cell is added only after all four children are in place, which keeps
                        // the cells evenly spaced in the strip.
                        hour_cont.addView(hour_itme);
                    }catch (Exception e){}
                }

                // Added even when every hour failed, in which case the strip is an empty H0-tall
                // band.
                hour_scroll.addView(hour_cont);

                    // Blank spacer p_space tall (36 px at a width of 1080) that separates the
                    // header from the hourly strip.
                    TextView blank   = new TextView(context);
                    LinearLayout.LayoutParams par_blank = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, p_space);
                    blank.setLayoutParams(par_blank);

                // The five info lines all have weight 1, so they split the header height H1
                // equally.
                current_info.addView(condition);

                current_info.addView(max_temp);
                current_info.addView(current_humidity);
                current_info.addView(current_wind_kph);
                current_info.addView(current_cloud);

                    current_header.addView(icon_temp);
                    current_header.addView(temp_c);
                    current_header.addView(current_info);

                    // The order of these calls sets the vertical order of the card.
                    itme_cont.addView(group_name);
                    itme_cont.addView(group_date);
                    itme_cont.addView(current_header);
                    itme_cont.addView(blank);
                    itme_cont.addView(hour_scroll);

                return itme_cont;
            }catch (Exception e){
                // Returning an empty View rather than null keeps the list from failing on a bad
                // row.
                return new View(context);
            }
        }else{

            // Compact row for every position after 0, built from days[position] only, with no data
            // from Weather.current.
            try {
                LinearLayout itme_cont   = new LinearLayout(context);
                itme_cont.setPadding(p,p,p,p);
                itme_cont.setOrientation(LinearLayout.VERTICAL);

                // Horizontal container H tall that holds the summary column on the left and the
                // icon block on the right.
                LinearLayout itme_cont_left   = new LinearLayout(context);
                itme_cont_left.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, H));
                itme_cont_left.setOrientation(LinearLayout.HORIZONTAL);

                /***** get data ****/
                long date_long              = Weather.days.getJSONObject(position).getLong("date_epoch");
                String date                 = date_str(date_long);
                String day_condition        = ""+Weather.days.getJSONObject(position).getJSONObject("day").getJSONObject("condition").getString("text");
                String day_icon             = "https:"+Weather.days.getJSONObject(position).getJSONObject("day").getJSONObject("condition").getString("icon");
                // Truncated toward zero, like the values in the card for today.
                String day_t_max             = ""+(int)Weather.days.getJSONObject(position).getJSONObject("day").getDouble("maxtemp_c");
                String day_t_min             = ""+(int)Weather.days.getJSONObject(position).getJSONObject("day").getDouble("mintemp_c");
                String day_humidity             = ""+Weather.days.getJSONObject(position).getJSONObject("day").getInt("avghumidity");
                String day_wind_kph             = ""+(int)Weather.days.getJSONObject(position).getJSONObject("day").getDouble("maxwind_kph");

                    TextView name       = new TextView(context);
                    LinearLayout.LayoutParams par_name = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1f);
                    name.setLayoutParams(par_name);
                    name.setGravity(Gravity.CENTER);
                    name.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                    name.setText(date);
                    name.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                    name.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                    // Fixed H by H square holding the day's icon above its condition text.
                    LinearLayout itme_cont_right_temp   = new LinearLayout(context);
                    itme_cont_right_temp.setLayoutParams(new LinearLayout.LayoutParams(H, H));
                    itme_cont_right_temp.setGravity(Gravity.CENTER);
                    itme_cont_right_temp.setOrientation(LinearLayout.VERTICAL);

                    ImageView icon = new ImageView(context);
                    AndroidHelper.imageLoader.displayImage(day_icon, icon, options_empty, null);
                    icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    icon.setLayoutParams(new LinearLayout.LayoutParams(H2, H2));
                    // The compact row uses the ic_white background, where the card for today uses
                    // ic_white2.
                    icon.setBackgroundResource(R.drawable.ic_white);

                    TextView condition       = new TextView(context);
                    LinearLayout.LayoutParams par_condition = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    condition.setLayoutParams(par_condition);
                    condition.setGravity(Gravity.CENTER);
                    condition.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                    condition.setText(day_condition);
                    condition.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                    condition.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                itme_cont_right_temp.addView(icon);
                itme_cont_right_temp.addView(condition);

                LinearLayout itme_cont_left0   = new LinearLayout(context);
                // Weight 1 lets the summary column take the row width left after the H-wide icon
                // block.
                itme_cont_left0.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, H,1));
                itme_cont_left0.setOrientation(LinearLayout.VERTICAL);

                    ImageView h_high = new ImageView(context);
                    h_high.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
                    h_high.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    h_high.setImageResource(R.drawable.ic_weather_high);

                    ImageView h_low = new ImageView(context);
                    h_low.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
                    h_low.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    h_low.setImageResource(R.drawable.ic_weather_low);

                    ImageView h_h = new ImageView(context);
                    h_h.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
                    h_h.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    h_h.setImageResource(R.drawable.ic_weather_humidity);

                    ImageView h_w = new ImageView(context);
                    h_w.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
                    h_w.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    h_w.setImageResource(R.drawable.ic_weather_wind);

                    LinearLayout itme_cont_left_icons   = new LinearLayout(context);
                    itme_cont_left_icons.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
                    itme_cont_left_icons.setOrientation(LinearLayout.HORIZONTAL);
                // Adds icons as wind, humidity, low, high. The texts below are added in the same
                // order, and since every child has weight 1, each value lines up under its icon.
                // Reordering one list without the other mislabels the values.
                itme_cont_left_icons.addView(h_w);
                itme_cont_left_icons.addView(h_h);
                itme_cont_left_icons.addView(h_low);
                itme_cont_left_icons.addView(h_high);

                TextView t_high = new TextView(context);
                TextView t_low = new TextView(context);
                TextView t_h = new TextView(context);
                TextView t_w = new TextView(context);

                    t_high.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
                    t_high.setGravity(Gravity.CENTER);
                    t_high.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                    // The degree sign follows the number here, for example "23°", unlike the card
                    // for today, which puts it first.
                    t_high.setText(day_t_max+"°");
                    t_high.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                    t_high.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                    t_low.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
                    t_low.setGravity(Gravity.CENTER);
                    t_low.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                    t_low.setText(day_t_min+"°");
                    t_low.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                    t_low.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                    t_h.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
                    t_h.setGravity(Gravity.CENTER);
                    t_h.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                    t_h.setText(day_humidity+"%");
                    t_h.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                    t_h.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                    t_w.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
                    t_w.setGravity(Gravity.CENTER);
                    t_w.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
                    // Wind label, for example "14 kph". The value was truncated from maxwind_kph.
                    t_w.setText(day_wind_kph+" kph");
                    t_w.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
                    t_w.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

                    LinearLayout itme_cont_left_texts   = new LinearLayout(context);
                    itme_cont_left_texts.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
                    itme_cont_left_texts.setOrientation(LinearLayout.HORIZONTAL);
                // Same order as the icon row above: wind, humidity, low, high.
                itme_cont_left_texts.addView(t_w);
                itme_cont_left_texts.addView(t_h);
                itme_cont_left_texts.addView(t_low);
                itme_cont_left_texts.addView(t_high);

                // The summary column stacks the date line, the icon row and the text row, each
                // taking an equal share of H.
                itme_cont_left0.addView(name);
                itme_cont_left0.addView(itme_cont_left_icons);
                itme_cont_left0.addView(itme_cont_left_texts);

                // Alternates the stripe colors by parity: even positions (2, 4, …) use
                // activitys_list_itme1 and odd ones use activitys_list_itme2. Position 0 never
                // reaches this branch.
                if(position%2==0){
                    itme_cont.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
                }else {
                    itme_cont.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
                }

                itme_cont_left.addView(itme_cont_left0);
                itme_cont_left.addView(itme_cont_right_temp);
                itme_cont.addView(itme_cont_left);

                // A new tree is returned each time; the recycled view passed in is ignored.
                return itme_cont;
            }catch (Exception e){
                // Any failure in the compact row also yields an empty View, so a day with missing
                // fields shows as a blank row.
                return new View(context);
            }
        }
    }

    /**
     * Every row is disabled, so the list does not treat any of them as clickable or selectable.
     */
    @Override
    public boolean isEnabled(int i) {return false;}

    /**
     * Initialized with the instance, before the constructor body runs, so it is ready for the
     * first getView. The same placeholder shows while loading, for an empty URI and on failure;
     * images are cached in memory only, never on disk.
     */
    private final DisplayImageOptions options_empty =new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_empty)
            .showImageForEmptyUri(R.drawable.ic_empty)
            .showImageOnFail(R.drawable.ic_empty)
            .cacheInMemory(true)
            .cacheOnDisk(false)
            .build();

    // l is an epoch time in seconds
    String date_str(long l){
        // Locale.ENGLISH only selects the calendar's locale rules. The fields are still computed
        // in the device's default time zone, so the weekday and date follow local time.
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        // Converts seconds to milliseconds: l = 86400 becomes 86,400,000 ms, one day after the
        // epoch.
        c.setTimeInMillis(l * 1000L);
            // Calendar.MONTH is zero-based, so 1 is added. Only the month gets a leading zero: day
            // 5 of month 2 (March) prints as the weekday, three spaces, then "5 - 03 - " and the
            // year.
            return week[c.get(Calendar.DAY_OF_WEEK)]+ "   " + c.get(Calendar.DAY_OF_MONTH)+" - "+(c.get(Calendar.MONTH)+1<10?"0":"")+(c.get(Calendar.MONTH)+1)+" - "+c.get(Calendar.YEAR);
    }

    /**
     * Reads the device clock at each call.
     */
    String d_str(){
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        // Calendar.HOUR is the 12-hour field (0 to 11), shown as 12 for 0, with no AM/PM marker,
        // so 14:05 prints as "02 : 05". Hour and minute are padded to two digits; the day of the
        // month is not.
        return c.get(Calendar.YEAR)+"/"+(c.get(Calendar.MONTH)+1<10?"0":"")+(c.get(Calendar.MONTH)+1)+"/"+c.get(Calendar.DAY_OF_MONTH)+"   "+
    (c.get(Calendar.HOUR)<10&&c.get(Calendar.HOUR)>0?"0":"")+(c.get(Calendar.HOUR)==0?12:c.get(Calendar.HOUR))+" : "+(c.get(Calendar.MINUTE)<10?"0":"")+(c.get(Calendar.MINUTE));
    }

    /**
     * Returns the current weekday from the device clock. DAY_OF_WEEK is always 1 to 7, so the
     * empty week[0] is never returned here.
     */
    String week_str(){
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        return week[c.get(Calendar.DAY_OF_WEEK)];
    }
}
