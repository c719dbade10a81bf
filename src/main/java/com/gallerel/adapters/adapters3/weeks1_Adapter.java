/*
 * Supplies an Android list with one row per pregnancy week, pairing a drawable for that week with
 * a fixed Arabic paragraph and a 1-based week title. The constructor derives every size from
 * AndroidHelper.Width and builds one shared set of image-loading options. getCount fixes the row
 * count at the length of weekImageIds, and getView uses each position as an index into both
 * weekImageIds and weekTexts. Each call to getView builds a new row: a weighted text column, then
 * a square icon that the image loader fills asynchronously.
 */
package com.gallerel.adapters.adapters3;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallerel.AndroidHelper;
import com.gallerel.R;
import com.gallerel.Style;

/**
 * Row count, image and text are all keyed by position alone, so the two arrays below must stay
 * aligned entry for entry.
 */
public class weeks1_Adapter extends BaseAdapter {

    /**
     * Used to create every view in getView and to load the bold font.
     */
    private final Context context;

    /**
     * Both are integer pixel values computed once in the constructor; itemHeight is the row height
     * and also the icon's side length.
     */
    private final int itemHeight,padding;
    /**
     * Title and body text sizes, applied as raw pixels rather than scaled units.
     */
    private final float T_size,T_size2;
    /**
     * Shared by every row's image request, so cache and placeholder settings are changed here once
     * for the whole list.
     */
    private final DisplayImageOptions options_empty;
    /**
     * Index i holds the image for week i+1; its length is what getCount reports.
     */
    private final int[] weekImageIds = {
            R.drawable.preg01, R.drawable.preg02, R.drawable.preg03,
            R.drawable.preg04, R.drawable.preg05, R.drawable.preg06,
            R.drawable.preg07, R.drawable.preg08, R.drawable.preg09,
            R.drawable.preg10, R.drawable.preg11, R.drawable.preg12,
            R.drawable.preg13, R.drawable.preg14, R.drawable.preg15,
            R.drawable.preg16, R.drawable.preg17, R.drawable.preg18,
            R.drawable.preg19, R.drawable.preg20, R.drawable.preg21,
            R.drawable.preg22, R.drawable.preg23, R.drawable.preg24,
            R.drawable.preg25, R.drawable.preg26, R.drawable.preg27,
            R.drawable.preg28, R.drawable.preg29, R.drawable.preg30,
            R.drawable.preg31, R.drawable.preg32, R.drawable.preg33,
            R.drawable.preg34, R.drawable.preg35, R.drawable.preg36,
            R.drawable.preg37, R.drawable.preg38, R.drawable.preg39,
            R.drawable.preg40
    };
    /**
     * Index i is the body text for week i+1. It must have at least as many entries as
     * weekImageIds, or getView throws ArrayIndexOutOfBoundsException for the last rows.
     */
    String[] weekTexts = {
            "على الرغم من أنك في طريقك لتصبحي حاملاً، إلا أنك لم تعرفي ذلك بعد، لأنك لست حاملاً بعد.",
            "جاء الأسبوع الثاني للحمل ومع كل ما في الأمر من غرابة، فانك لا تزالين غير حامل!",
            "التقى الحيوان المنوي بالبويضة وحدثت عملية الإخصاب أخيرا.",
            "الآن هو الوقت المناسب لشراء اختبار الحمل المنزلي، لأنه بإمكانك الان التأكد مما إذا كنت حاملا فعلا أم لا.",
            "الآن سوف تشعرين، على ما يبدو، بالضعف والتعب نتيجة لنشاط جسمك السريع. كذلك، من الممكن أن تبدئي بالشعور الان بغثيان الحمل.",
            "الآن حجم الجنين حوالي 0.5 سم وتبدأ الأطراف العلوية بالانفصال وتبدأ الأصابع بالتطور.",
            "هذه المرحلة من الحمل عادة ما تتفاقم ظاهرة غثيان الحمل بسبب ارتفاع مستويات الهرمونات.",
            "أنت ما زلت تعانين من غثيان الحمل والدوخة في كل ساعات اليوم وتشعرين كأنك في حالة من الضبابية.",
            "صحيح ان غثيان الحمل يزعجك، لكنه سوف يزول في الثلث الثاني من الحمل.",
            "لقد اجتزت 10 أسابيع من الأسابيع الـ 40 للحمل وأصبحت ملابسك أكثر ضيقا في منطقة الخصر.",
            "تبداً مشكلة جديدة: ربما يكون من الصعب بالنسبة لك فرك أسنانك بالفرشاة دون أن تشعري بأنك على وشك التقيؤ أو الاختناق.",
            "على الرغم من انه من الناحية الجسدية لا ينقصك الهواء حقا، إلا أنه ربما تبدأ مشاكل أخرى بالظهور، مثل الحرقة، الام الظهر والتورم.",
            "الآن عموما لا ينبغي أن تحدث مشاكل صحية خاصة. الان هناك زيادة طفيفة في الوزن، حيث أن وزنك قد زاد بالتأكيد 2 - 3 كغم منذ بداية الحمل.",
            "مع تقدم الحمل ونمو الرحم، تشعرين كيف أن بطنك تكبر شيئا فشيئا. وصدقي أو لا تصدقي - حتى الأشخاص من حولك سوف يبدؤون برؤية الحمل في بطنك.",
            "قريبا في هذا الاسبوع قد تشعرين بالألم في كفتي القدمين نظرا لزيادة تدفق السوائل إلى هذه المنطقة.",
            "نعم وصلت الى هنا وستشعرين بحركات جنينك، رويدا رويدا، مثل ما يشبه الحركات في الجزء الأسفل من البطن.",
            "الآن تشعرين فيها بالمتعة بشكل خاص. فمن الناحية الأولى، تكون الاثار الجانبية للثلث الأول من الحمل قد مرت (الغثيان، الإرهاق، الخ).",
            "الآن جنينك سوف يجتاز قريبا جدا نصف مدة حياته في الرحم! ولأنه أصبح الان كبيرا، فهو يريد أن يعرف الجميع عن وجوده.",
            "الآن تكون أذنا طفلك متطورتين جدا بالفعل يمكنه أن يسمعك عندما تتكلمين.",
            "أنت في منتصف الحمل وفي معظم الوقت تشعرين بشكل أفضل من ذي قبل. الشعور الممتع الأساسي للحمل - حركة الجنين في بطنك – ما زال أمامك.",
            "طفلك الان أصبح كاملا. وزنه حوالي 0.36 كغم، طوله حوالي 26.7 سم ورأسه كبير بالنسبة لجسمه. لا يزال ينمو ويستعد للحياة في العالم الخارجي.",
            "جنينك الآن يزن 0.43 كغم ويكون طوله حوالي 27.8 سم. أظافره الان في حجمها الكامل تقريبا ويستمر في النمو ويحضر نفسه لرحلة الولادة.",
            "جنينك ينمو بمعدل حوالي 80 غراما منذ الأسبوع الماضي، ويزن الان حوالي 0.501 كغم وطوله 28.9 سنتيمترا.",
            "جنينك يستمر بالتطور وهو الان انسان صغير بالفعل. لديه كل أجهزة الجسم الضرورية ولكن ليست كلها ناضجة. وزنه يتراوح بين 0.6 كغم وطوله نحو 30 سم.",
            "جنينك الآن طوله الان حوالي 34.6 سم ومتوسط وزنه 0.66 كغم. يبدأ تراكم الأنسجة الدهنية لديه وتستمر أعضاؤه بالنمو.",
            "أصبح جنينك الان يزن حوالي 0.76 كغم في المتوسط، وطوله 35.6 سم. هو أكثر نشاطا ويمكن الإحساس بحركات جسمه بقوة أكبر.",
            "يبلغ وزن جنينك الان حوالي 0.875 كغم وطوله حوالي 36.6 سم. يمكن الان أن يسمعك ويسمع من حولك.",
            "جنينك يكبر ويتطور بوتيرة مذهلة! الحاجبان وشعر الرأس يأخذان في النمو. يبلغ طول جنينك الان حوالي 32 سم ووزنه، تهانينا، حوالي كغم واحد تقريبا.",
            "يزن جنينك الان حوالي 1.1 كغم ويبلغ طوله حوالي الـ 38.6 سم. يتناسب حجم رأس طفلك وفقاً لحجم جسمه وبالمقابل يستمر بجمع الدهون تحت جلده.",
            "يبلغ وزن جنينك الان حوالي 1.35 كغم وطوله حوالي 40.0 سم، وهذا هو تقريبا الطول الذي سيكون عليه عند الولادة، ولكن الوزن سوف يتضاعف مرتين.",
            "يبلغ وزن جنينك الان حوالي 1.5 كغم وطوله نحو 41.1 سم. خلال الفترة القريبة المقبلة سوف يتهيأ جنينك في وضعية الرأس الى أسفل ويعد نفسه للولادة.",
            "وزن صغيرك يبلغ الان 1.7 كغم تقريبا وطوله نحو 42.2 سم. أظافره قد اكتمل نموها والشعر على رأسه ما زال ينمو. كل الحواس الخمس لديه تعمل الان.",
            "يبلغ وزن جنينك الان حوالي 1.9 كغم وطوله نحو 43.7 سم. إنه موجود الان، على الأرجح، في وضعية الخروج مع الرأس إلى الأسفل، وسوف يظل كذلك حتى موعد الولادة.",
            "يزداد وزن طفلك بسرعة البرق، جميع أعضاء جسمه موجودة منذ فترة طويلة، والان هي تمر فقط بعملية تقوية نهائية.",
            "الجنين عادة قد وصل الى الحجم ودرجة النضج اللذين يمكنانه من العيش خارج الرحم دون أن يحتاج الى مساعدة خاصة.",
            "أصبح وزن جنينك الان حوالي 2.6 كغم وطوله حوالي 47.7 سم. في هذه المرحلة، ينبغي أن يكون الجنين بالفعل في وضعية الرأس، أي أن الرأس إلى الأسفل.",
            "يزن طفلك الان حوالي 2.8 كغم ويصل طوله الى حوالي 48.6 سم، علما بأن نموه يتوقف بشكل كبير في هذا الاسبوع.",
            "أصبح وزن جنينك الان، على ما يبدو ثلاثة كغم، وعند هذا الحد يقل نموه. تغطيه طبقة من الدهون التي تحافظ عليه في الرحم.",
            "وزن الجنين وطوله لا يتغيران تقريبا في هذه المرحلة. يمكن لوزنه أن يصل إلى نحو 3.2 كغم وطوله إلى حوالي 50.7 سم. الان بطنه ورأسه بنفس الحجم تقريبا.",
            "أنت قريبة حقا من لحظة حضن طفلك والابتسام بسعادة عندما ترين عينيه الصغيرتين."
    };

    public weeks1_Adapter(Context context) {

        this.context = context;
        // Width is an integer here, so each division truncates. For example, a width of 1080 gives
        // a row height of 216 and padding of 18, and 1000/60 gives 16.
        itemHeight = AndroidHelper.Width/5;
        padding = AndroidHelper.Width/60;
        // The division is done in integers before widening to float, so a width of 1000 gives 41.0
        // rather than 41.67; 1080 gives 45 and 36.
        T_size =AndroidHelper. Width/24 ;
        T_size2 = AndroidHelper.Width /30;
        // The empty placeholder is shown while loading, for an empty URI and on failure. Images
        // are cached in memory only and drawn with corners rounded by Width/40 pixels, which is 27
        // for a width of 1080.
        options_empty = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_empty)
                .cacheInMemory(true)
                .displayer(new RoundedBitmapDisplayer(AndroidHelper.Width / 40))
                .cacheOnDisk(false).build();

    }

    /**
     * Forty rows, one per entry in weekImageIds.
     */
    public int getCount() {
        return weekImageIds.length;
    }

    /**
     * Every position returns the same empty string, so callers cannot get row data through
     * getItem.
     */
    public Object getItem(int position) {
        return "";
    }

    /**
     * The position doubles as the id, which is stable because the data arrays never change.
     */
    public long getItemId(int position) {
        return position;
    }


    /**
     * convertView is not reused. Each call inflates nothing and instead constructs a fresh view
     * tree, including two font lookups and an image request.
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        LinearLayout item_page = new LinearLayout(context);
        item_page.setOrientation(LinearLayout.HORIZONTAL);
        // Alternates stripe colours: odd positions use the second palette and even ones the first.
        // Both palettes are indexed by AndroidHelper.X, so the theme index must be within their
        // bounds.
        if (position % 2 != 0)
            item_page.setBackgroundColor(Color.parseColor(Style.activitys_list_itme2[AndroidHelper.X]));
        else
            item_page.setBackgroundColor(Color.parseColor(Style.activitys_list_itme1[AndroidHelper.X]));
        LinearLayout lay_T = new LinearLayout(context);
        lay_T.setOrientation(LinearLayout.VERTICAL);
        lay_T.setGravity(Gravity.CENTER);
        // The height is fixed at itemHeight, so longer body text that does not fit is clipped.
        // Weight 1 lets this column take the width the fixed-size icon leaves.
        lay_T.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                itemHeight, 1));
        lay_T.setPadding(padding / 2, 0, 0, 0);
        TextView TitleView = new TextView(context);
        TitleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TitleView.setGravity(Gravity.RIGHT);
        // COMPLEX_UNIT_PX keeps the text proportional to screen width and ignores the user's
        // font-scale setting.
        TitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size);
        TitleView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        // Positions are 0-based, so position 0 is titled with week 1 and position 39 with week 40.
        TitleView.setText("الأسبوع " +  (position +1));

        TitleView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        TextView BodyView = new TextView(context);
        BodyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        BodyView.setGravity(Gravity.RIGHT);
        BodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, T_size2);
        BodyView.setTextColor(Color.parseColor(Style.main_button_text_color_click[AndroidHelper.X]));
        BodyView.setText(weekTexts[position]);
        BodyView.setTypeface(ResourcesCompat.getFont(context, R.font.arialbd));

        ImageView iconView = new ImageView(context);
        // The icon is a square matching the row height. FIT_XY stretches the drawable to fill the
        // area inside the padding, even if its aspect ratio differs.
        iconView.setLayoutParams(new LinearLayout.LayoutParams(itemHeight, itemHeight));
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        iconView.setPadding(padding, padding, padding, padding);
        AndroidHelper.imageLoader.displayImage("drawable://" + weekImageIds[position], iconView, options_empty, null);

        lay_T.addView(TitleView);
        lay_T.addView(BodyView);

        // The text column is added before the icon, so the icon follows it in the row's layout
        // direction.
        item_page.addView(lay_T);
        item_page.addView(iconView);
        return item_page;
    }

}
