/*
 * Gives a name to each of a set of int id values, one public static final constant per name, so
 * other code can refer to an id by name instead of by raw number. Each field is a compile-time
 * constant, so Java copies its value into every class that reads it, and those classes keep the
 * old number until they are rebuilt after a value changes. The values share the prefix 0x7f03 and
 * mostly rise by one in listing order, and none of them can equal a ViewIds value, which all start
 * 0x7f0c.
 */
package nl.galtetro.connector;

/**
 * The class is final and has only static fields, so it is used through its constants alone; no
 * constructor is declared, so the implicit one still allows an instance that carries no state of
 * its own.
 */
public final class LayoutIds {
    /**
     * Because these are constant expressions, they may serve as case labels in a switch over one
     * of these ids.
     */
    public static final int abc_action_bar_title_item=0x7f030000;
    public static final int abc_action_bar_up_container=0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout=0x7f030002;
    public static final int abc_action_menu_item_layout=0x7f030003;
    public static final int abc_action_menu_layout=0x7f030004;
    public static final int abc_action_mode_bar=0x7f030005;
    public static final int abc_action_mode_close_item_material=0x7f030006;
    public static final int abc_activity_chooser_view=0x7f030007;
    public static final int abc_activity_chooser_view_include=0x7f030008;
    public static final int abc_activity_chooser_view_list_item=0x7f030009;
    public static final int abc_expanded_menu_layout=0x7f03000a;
    public static final int abc_list_menu_item_checkbox=0x7f03000b;
    public static final int abc_list_menu_item_icon=0x7f03000c;
    public static final int abc_list_menu_item_layout=0x7f03000d;
    public static final int abc_list_menu_item_radio=0x7f03000e;
    public static final int abc_popup_menu_item_layout=0x7f03000f;
    public static final int abc_screen_content_include=0x7f030010;
    public static final int abc_screen_simple=0x7f030011;
    public static final int abc_screen_simple_overlay_action_mode=0x7f030012;
    public static final int abc_screen_toolbar=0x7f030013;
    public static final int abc_search_dropdown_item_icons_2line=0x7f030014;
    public static final int abc_search_view=0x7f030015;
    public static final int abc_simple_dropdown_hint=0x7f030016;
    /**
     * Names are ordered alphabetically and values follow the same order: the abc_ entries take
     * 0x7f030000 to 0x7f030016, and activity_main continues at 0x7f030017.
     */
    public static final int activity_main=0x7f030017;
    public static final int activity_main_pp=0x7f030018;
    public static final int article_main=0x7f030019;
    public static final int customgrid=0x7f03001a;
    public static final int customgrid_header=0x7f03001b;
    public static final int drawer_list_item=0x7f03001c;
    public static final int drawer_list_item_2=0x7f03001d;
    public static final int drawer_list_item_3=0x7f03001e;
    public static final int drawer_list_item_4=0x7f03001f;
    public static final int drawer_list_item_image=0x7f030020;
    public static final int error_card=0x7f030021;
    public static final int fragment_advert=0x7f030022;
    public static final int fragment_camera=0x7f030023;
    public static final int fragment_camera_cwac=0x7f030024;
    public static final int fragment_contact=0x7f030025;
    public static final int fragment_feedback=0x7f030026;
    public static final int fragment_gallery=0x7f030027;
    public static final int fragment_main=0x7f030028;
    public static final int fragment_galtetro=0x7f030029;
    public static final int fragment_navigation_drawer=0x7f03002a;
    public static final int fragment_p2000=0x7f03002b;
    public static final int fragment_twitter=0x7f03002c;
    public static final int fullscreen=0x7f03002d;
    public static final int gallery=0x7f03002e;
    public static final int gallery_item=0x7f03002f;
    public static final int gallery_overview=0x7f030030;
    public static final int gallerythumbs=0x7f030031;
    public static final int grid_item_gallery_thumbnail=0x7f030032;
    /**
     * A field called layout also exists in ViewIds with the value 0x7f0c0085, so the class
     * qualifier decides which number a reference to layout means.
     */
    public static final int layout=0x7f030033;
    public static final int licenties=0x7f030034;
    public static final int list_item_selected_thumbnail=0x7f030035;
    public static final int loading=0x7f030036;
    public static final int maps=0x7f030037;
    public static final int navdrawer_separator=0x7f030038;
    public static final int news_card=0x7f030039;
    public static final int news_footer_card=0x7f03003a;
    public static final int news_header_card=0x7f03003b;
    public static final int p2000_card=0x7f03003c;
    public static final int p2000_footer_card=0x7f03003d;
    public static final int p2000_header=0x7f03003e;
    public static final int p2000_header_card=0x7f03003f;
    public static final int p2000_main=0x7f030040;
    /**
     * The step from p2000_main (0x7f030040) to setting_info (0x7f030042) is two, not one, so an id
     * cannot be computed from an entry's position in this list.
     */
    public static final int setting_info=0x7f030042;
    public static final int setting_info_prov=0x7f030043;
    public static final int support_simple_spinner_dropdown_item=0x7f030044;
    public static final int upload_main=0x7f030045;
    public static final int video_card=0x7f030046;
    public static final int video_header=0x7f030047;
}
