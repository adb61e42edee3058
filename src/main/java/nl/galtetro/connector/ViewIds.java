/*
 * Gives names to a set of int id values, one public static final constant per name. Unlike
 * LayoutIds, names are sorted alphabetically while values are not: consecutive names can hold
 * far-apart numbers, so finding the name for a given number means scanning the whole list. Every
 * value begins 0x7f0c, so none equals a LayoutIds value, but the same name may appear in both
 * classes with different numbers. As compile-time constants the values are copied into callers at
 * build time and can label switch cases.
 */
package nl.galtetro.connector;

/**
 * Declared final so it cannot be subclassed; all members are static constants read as in
 * ViewIds.drawer_layout, and the implicit constructor creates objects with no fields of their own.
 */
public final class ViewIds {
    /**
     * Neighbouring names are not neighbouring values: action_bar is 0x7f0c0048 while
     * action_bar_activity_content, listed next, is 0x7f0c0003, and action_bar_container sits at
     * 0x7f0c0047, one below action_bar.
     */
    public static final int action_bar=0x7f0c0048;
    public static final int action_bar_activity_content=0x7f0c0003;
    public static final int action_bar_container=0x7f0c0047;
    public static final int action_bar_root=0x7f0c0043;
    public static final int action_bar_spinner=0x7f0c0002;
    public static final int action_bar_subtitle=0x7f0c0036;
    public static final int action_bar_title=0x7f0c0035;
    public static final int action_btn_cancel=0x7f0c0061;
    /**
     * The spelling contianer is part of the constant's name, so references must use it exactly as
     * written or they will not compile.
     */
    public static final int action_btn_contianer=0x7f0c005c;
    public static final int action_btn_done=0x7f0c0062;
    public static final int action_context_bar=0x7f0c0049;
    public static final int action_menu_divider=0x7f0c0005;
    public static final int action_menu_presenter=0x7f0c0006;
    public static final int action_mode_bar=0x7f0c0045;
    public static final int action_mode_bar_stub=0x7f0c0044;
    public static final int action_mode_close_button=0x7f0c0037;
    public static final int action_upload=0x7f0c00bc;
    public static final int activity_chooser_view_content=0x7f0c0038;
    public static final int adjust_height=0x7f0c0020;
    public static final int adjust_width=0x7f0c0021;
    public static final int always=0x7f0c0014;
    public static final int back=0x7f0c008a;
    public static final int back_image=0x7f0c0065;
    public static final int bar_images=0x7f0c0070;
    public static final int bar_images_content=0x7f0c0073;
    public static final int bar_images_footer=0x7f0c0075;
    public static final int bar_images_title=0x7f0c0071;
    public static final int bar_maps=0x7f0c0076;
    public static final int bar_maps_content=0x7f0c0079;
    public static final int bar_maps_footer=0x7f0c007c;
    public static final int bar_maps_title=0x7f0c0077;
    public static final int bar_share_content=0x7f0c007f;
    public static final int bar_share_footer=0x7f0c0081;
    public static final int bar_share_title=0x7f0c007d;
    public static final int bar_title=0x7f0c006d;
    public static final int bar_title_footer=0x7f0c006f;
    public static final int beginning=0x7f0c001b;
    public static final int bericht=0x7f0c0099;
    public static final int book_now=0x7f0c002d;
    public static final int bottom=0x7f0c001e;
    public static final int btnGalleryOk=0x7f0c00a8;
    public static final int button=0x7f0c0080;
    public static final int button1=0x7f0c009f;
    public static final int button_bar=0x7f0c0060;
    public static final int button_floating_action=0x7f0c005a;
    public static final int buyButton=0x7f0c002a;
    public static final int buy_now=0x7f0c002e;
    public static final int buy_with_google=0x7f0c002f;
    public static final int camera=0x7f0c0096;
    public static final int check=0x7f0c00ba;
    public static final int checkbox=0x7f0c0040;
    public static final int classic=0x7f0c0031;
    public static final int collapseActionView=0x7f0c0015;
    public static final int container=0x7f0c0058;
    public static final int content=0x7f0c006a;
    public static final int content_back=0x7f0c0069;
    public static final int cross=0x7f0c00a4;
    public static final int dark=0x7f0c0091;
    public static final int date=0x7f0c0088;
    public static final int decor_content_parent=0x7f0c0046;
    public static final int default_activity_button=0x7f0c003b;
    public static final int desc=0x7f0c0090;
    public static final int dialog=0x7f0c0019;
    public static final int disableHome=0x7f0c000d;
    public static final int donate_with_google=0x7f0c0030;
    public static final int drawer=0x7f0c008c;
    public static final int drawer_layout=0x7f0c0057;
    public static final int dropdown=0x7f0c001a;
    public static final int edit_query=0x7f0c004a;
    public static final int email=0x7f0c0098;
    public static final int end=0x7f0c001c;
    public static final int expand_activities_button=0x7f0c0039;
    public static final int expanded_menu=0x7f0c003f;
    public static final int external=0x7f0c008b;
    public static final int gallery_grid=0x7f0c009c;
    public static final int gallerymain=0x7f0c00a2;
    public static final int grayscale=0x7f0c0032;
    public static final int gridGallery=0x7f0c00a5;
    public static final int gridView1=0x7f0c00b8;
    public static final int holo_dark=0x7f0c0025;
    public static final int holo_light=0x7f0c0026;
    /**
     * home holds 0x7f0c0000, the smallest value here, and action_upload holds 0x7f0c00bc, the
     * largest; that span covers 189 numbers but only 186 names are listed, so at least three
     * numbers inside it name nothing in this class.
     */
    public static final int home=0x7f0c0000;
    public static final int homeAsUp=0x7f0c000e;
    public static final int hoofd=0x7f0c00b2;
    public static final int hybrid=0x7f0c0022;
    public static final int icon=0x7f0c003d;
    public static final int ifRoom=0x7f0c0016;
    public static final int image=0x7f0c003a;
    public static final int imageView=0x7f0c00b0;
    /**
     * imageView1 is 0x7f0c0067 but imageView2 is 0x7f0c0066, so numbered suffixes do not follow
     * numeric order and cannot be used to step from one id to the next.
     */
    public static final int imageView1=0x7f0c0067;
    public static final int imageView2=0x7f0c0066;
    public static final int imageView3=0x7f0c0068;
    public static final int imageViewBlock=0x7f0c006c;
    public static final int images_title=0x7f0c0072;
    public static final int imgDisplay=0x7f0c00a1;
    public static final int imgNoMedia=0x7f0c00a6;
    public static final int imgQueue=0x7f0c00a3;
    public static final int label=0x7f0c008e;
    public static final int lay=0x7f0c00aa;
    /**
     * This layout differs from LayoutIds.layout (0x7f030033), so the qualifying class must match
     * the kind of id a call expects.
     */
    public static final int layout=0x7f0c0085;
    public static final int line=0x7f0c008d;
    public static final int line2=0x7f0c008f;
    public static final int linearLayout1=0x7f0c009e;
    public static final int listMode=0x7f0c000a;
    public static final int list_item=0x7f0c003c;
    public static final int llBottomContainer=0x7f0c00a7;
    public static final int logo=0x7f0c00b7;
    public static final int main=0x7f0c0063;
    public static final int main_hover=0x7f0c0089;
    public static final int map=0x7f0c00af;
    public static final int map_load=0x7f0c00b1;
    public static final int maps_hover=0x7f0c007b;
    public static final int maps_title=0x7f0c0078;
    public static final int mapsimage=0x7f0c007a;
    public static final int match_parent=0x7f0c002c;
    public static final int melding=0x7f0c00b3;
    public static final int middle=0x7f0c001d;
    public static final int mini=0x7f0c0034;
    public static final int monochrome=0x7f0c0033;
    public static final int my_awesome_toolbar=0x7f0c0082;
    public static final int naam=0x7f0c0097;
    public static final int navigation_drawer=0x7f0c0059;
    public static final int never=0x7f0c0017;
    public static final int nonVideoLayout=0x7f0c0064;
    public static final int none=0x7f0c000f;
    public static final int normal=0x7f0c000b;
    public static final int opmerking=0x7f0c00b9;
    public static final int p2000_date=0x7f0c0086;
    public static final int page_layout=0x7f0c0056;
    public static final int pager=0x7f0c005b;
    public static final int pick=0x7f0c00ad;
    public static final int play=0x7f0c00bb;
    public static final int preview_holder=0x7f0c0094;
    /**
     * production, sandbox and strict_sandbox hold the consecutive values 0x7f0c0027 to 0x7f0c0029
     * even though alphabetical order spreads them apart, so values group entries that names do
     * not.
     */
    public static final int production=0x7f0c0027;
    public static final int progressBar1=0x7f0c009a;
    public static final int progress_circular=0x7f0c0007;
    public static final int progress_horizontal=0x7f0c0008;
    public static final int radio=0x7f0c0042;
    public static final int relativeLayout1=0x7f0c0087;
    public static final int sandbox=0x7f0c0028;
    public static final int satellite=0x7f0c0023;
    public static final int scrollView1=0x7f0c006b;
    /**
     * The search_ constants, together with submit_area, fill 0x7f0c004b through 0x7f0c0055 without
     * gaps, but their alphabetical order does not match that numeric order: search_bar is
     * 0x7f0c004b and search_badge 0x7f0c004c.
     */
    public static final int search_badge=0x7f0c004c;
    public static final int search_bar=0x7f0c004b;
    public static final int search_button=0x7f0c004d;
    public static final int search_close_btn=0x7f0c0052;
    public static final int search_edit_frame=0x7f0c004e;
    public static final int search_go_btn=0x7f0c0054;
    public static final int search_mag_icon=0x7f0c004f;
    public static final int search_plate=0x7f0c0050;
    public static final int search_src_text=0x7f0c0051;
    public static final int search_voice_btn=0x7f0c0055;
    public static final int selected_photo=0x7f0c00ae;
    public static final int selected_photos_container=0x7f0c005e;
    public static final int selected_photos_container_frame=0x7f0c005d;
    public static final int selected_photos_empty=0x7f0c005f;
    public static final int selectionDetails=0x7f0c002b;
    public static final int share_title=0x7f0c007e;
    public static final int shortcut=0x7f0c0041;
    public static final int showCustom=0x7f0c0010;
    public static final int showHome=0x7f0c0011;
    public static final int showTitle=0x7f0c0012;
    public static final int split_action_bar=0x7f0c0004;
    public static final int strict_sandbox=0x7f0c0029;
    public static final int submit_area=0x7f0c0053;
    public static final int swipe_refresh_layout=0x7f0c0093;
    public static final int tabMode=0x7f0c000c;
    public static final int take_picture=0x7f0c0095;
    public static final int terrain=0x7f0c0024;
    public static final int test=0x7f0c009d;
    public static final int textView1=0x7f0c00a0;
    /**
     * thum (0x7f0c00a9) and thumb (0x7f0c0074) differ by one letter and hold unrelated values, so
     * a slip between them still compiles but refers to another id.
     */
    public static final int thum=0x7f0c00a9;
    public static final int thumb=0x7f0c0074;
    public static final int thumbnail_image=0x7f0c00ab;
    public static final int title=0x7f0c003e;
    public static final int title2=0x7f0c0092;
    public static final int top=0x7f0c001f;
    public static final int up=0x7f0c0001;
    public static final int useLogo=0x7f0c0013;
    public static final int videoLayout=0x7f0c0083;
    public static final int videoLoading=0x7f0c0084;
    public static final int web=0x7f0c00ac;
    /**
     * webView (0x7f0c009b) and webView1 (0x7f0c006e) are distinct values, so choosing between them
     * selects a different id, not the same one under another name.
     */
    public static final int webView=0x7f0c009b;
    public static final int webView1=0x7f0c006e;
    public static final int withText=0x7f0c0018;
    /**
     * wrap_content is listed last yet holds 0x7f0c0009, one of the smallest values, another case
     * of listing order and value order diverging.
     */
    public static final int wrap_content=0x7f0c0009;
}
