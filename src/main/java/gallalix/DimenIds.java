/*
 * Holds int identifiers for dimension values under fixed public names, so other code can refer to
 * a dimen by a field instead of a bare number. There are no methods or instance state; every
 * member is a public static final int. Most fields get a literal in their declaration, which makes
 * them compile-time constants that the Java compiler copies into any class using them. The rest
 * are blank finals that get their literal in the static block at the end. Callers read those from
 * this class at run time, and the first such read triggers class initialization.
 */
package gallalix;

/** Class containing named dimen identifiers */
public final class DimenIds {

    /**
     * Because it is initialized with a literal, this is a constant variable. A caller writing
     * DimenIds.ad_grid_item_height is compiled with 2131099654 itself, not with a field read.
     * Changing the literal here therefore changes nothing in callers until they are recompiled
     * too, and the same holds for every other field initialized in its declaration.
     */
    public static final int ad_grid_item_height = 2131099654;
    /**
     * The ad_loading and ad_offer_wall fields run from 2131099944 to 2131099949, while
     * ad_grid_item_height above is 2131099654. The values do not follow the names in steady steps,
     * so no code should derive one id from another by adding an offset.
     */
    public static final int ad_loading_des_text_size = 2131099944;
    public static final int ad_offer_wall_list_divider_height = 2131099945;
    public static final int ad_offer_wall_loading_height = 2131099946;
    public static final int ad_offer_wall_loading_pb_size = 2131099947;
    public static final int ad_offer_wall_more_footer_right_margin = 2131099948;
    public static final int ad_offer_wall_more_footer_text_size = 2131099949;
    /**
     * From here the ad_toolbox fields rise by one per line, from 2131099952 to 2131099994 on the
     * last offerwall field. Each value is written out explicitly, so inserting a new name in the
     * middle does not by itself keep that run.
     */
    public static final int ad_toolbox_card_margin_boundary = 2131099952;
    public static final int ad_toolbox_card_rating_height = 2131099953;
    public static final int ad_toolbox_empty_refresh_btn_height = 2131099954;
    public static final int ad_toolbox_empty_refresh_btn_margin_top = 2131099955;
    public static final int ad_toolbox_empty_refresh_btn_width = 2131099956;
    /**
     * Several names here are spelled empyt. Callers bind to the exact spelling, so renaming one of
     * these fields breaks every reference to it at compile time. Code that looks the field up by
     * name through reflection would also stop finding it.
     */
    public static final int ad_toolbox_empyt_refresh_btn_text_size = 2131099957;
    public static final int ad_toolbox_empyt_tips_line_space = 2131099958;
    public static final int ad_toolbox_empyt_tips_margin_right = 2131099959;
    public static final int ad_toolbox_empyt_tips_margin_top = 2131099960;
    public static final int ad_toolbox_empyt_tips_text_size = 2131099961;
    public static final int ad_toolbox_empyt_title_drawable_padding = 2131099962;
    public static final int ad_toolbox_empyt_title_text_size = 2131099963;
    public static final int ad_toolbox_footer_content_height = 2131099964;
    public static final int ad_toolbox_footer_content_loader_img_margin_right = 2131099965;
    public static final int ad_toolbox_footer_content_loader_progress_margin_right = 2131099966;
    public static final int ad_toolbox_footer_content_loader_tips_text_size = 2131099967;
    /**
     * The action_btn fields give separate identifiers for height, width, margins, paddings and
     * text size, and nothing in this class relates one of them to another.
     */
    public static final int ad_toolbox_item_action_btn_height = 2131099968;
    public static final int ad_toolbox_item_action_btn_margin_right = 2131099969;
    public static final int ad_toolbox_item_action_btn_margin_top = 2131099970;
    public static final int ad_toolbox_item_action_btn_padding_left = 2131099971;
    public static final int ad_toolbox_item_action_btn_padding_right = 2131099972;
    public static final int ad_toolbox_item_action_btn_text_size = 2131099973;
    public static final int ad_toolbox_item_action_btn_width = 2131099974;
    public static final int ad_toolbox_item_des_line_spacing_extra = 2131099975;
    public static final int ad_toolbox_item_des_margin_left = 2131099976;
    public static final int ad_toolbox_item_des_margin_right = 2131099977;
    public static final int ad_toolbox_item_des_text_size = 2131099978;
    public static final int ad_toolbox_item_icon_margin_left = 2131099979;
    public static final int ad_toolbox_item_icon_margin_top = 2131099980;
    public static final int ad_toolbox_item_icon_size = 2131099981;
    public static final int ad_toolbox_item_label_width = 2131099982;
    public static final int ad_toolbox_item_name_margin_left = 2131099983;
    public static final int ad_toolbox_item_name_margin_right = 2131099984;
    public static final int ad_toolbox_item_name_margin_top = 2131099985;
    public static final int ad_toolbox_item_padding = 2131099986;
    public static final int ad_toolbox_item_padding_bottom = 2131099987;
    public static final int ad_toolbox_item_rating_height = 2131099988;
    public static final int ad_toolbox_item_rating_margin_left = 2131099989;
    public static final int ad_toolbox_item_rating_margin_top = 2131099990;
    public static final int ad_toolbox_item_title_text_size = 2131099991;
    /**
     * The offerwall variants carry their own identifiers next to the plain item ones. Changing
     * item_name_margin_left does not touch offerwall_item_name_margin_left, since each is a
     * separate constant.
     */
    public static final int ad_toolbox_offerwall_item_name_margin_left = 2131099992;
    public static final int ad_toolbox_offerwall_item_rating_height = 2131099993;
    public static final int ad_toolbox_offerwall_item_rating_margin_top = 2131099994;
    /**
     * The two buzz fields, including the one spelled srceen, are ordinary inline constants at
     * 2131100024 and 2131100025. The ids jump here from 2131099994, which shows again that values
     * are not handed out in name order.
     */
    public static final int buzz_item_lock_srceen_text_size = 2131100024;
    public static final int buzz_item_text_size = 2131100025;
    /**
     * A blank final: it has no initializer here, so Java requires the static block to assign it
     * exactly once before class initialization completes, and there it gets 2131099680. As it is
     * not a constant variable, callers read its value from this class at run time. It also cannot
     * be used where a constant expression is required, such as a switch case label or an
     * annotation element.
     */
    public static final int duswipe_ad_card_line_length;
    /**
     * Assigned 2131100082 in the static block, which sits between the inline values 2131100081 and
     * 2131100083 of nearby fields. Keeping the value in the static block rather than here is what
     * makes reads of it go through this class.
     */
    public static final int duswipe_ad_card_line_margin_right;
    public static final int duswipe_ad_card_line_trim_length;
    /**
     * Inline again, so this value is copied into callers. Within this prefix, inline and
     * blank-final fields interleave, so check each field's kind at its own declaration before
     * relying on inlining or on a switch label.
     */
    public static final int duswipe_ad_card_margin_top = 2131100083;
    public static final int duswipe_app_item_container_size_height = 2131100084;
    public static final int duswipe_app_item_container_size_width = 2131100085;
    public static final int duswipe_app_item_icon_padding_left = 2131100086;
    public static final int duswipe_app_item_icon_padding_top = 2131100087;
    public static final int duswipe_app_item_text_margin_top = 2131100088;
    public static final int duswipe_app_item_text_size = 2131100089;
    public static final int duswipe_bottom_left_checkbox_margin_left = 2131100090;
    public static final int duswipe_bottom_left_text_margin_left = 2131100091;
    public static final int duswipe_bottom_left_text_size = 2131100092;
    public static final int duswipe_close_btn_padding = 2131100093;
    public static final int duswipe_close_btn_width = 2131100094;
    /**
     * The two column ad-card top margins, with and without search, are blank finals set to
     * 2131100095 and 2131100096. Swapping their assignments in the static block would swap the two
     * cases for every caller without any compile error.
     */
    public static final int duswipe_column_ad_card_margin_top_no_search;
    public static final int duswipe_column_ad_card_margin_top_search;
    /**
     * paddingRight breaks the lowercase underscore style of its neighbours, but the field name is
     * what callers compile against, so it must be used exactly as written.
     */
    public static final int duswipe_column_ad_card_paddingRight = 2131100097;
    public static final int duswipe_dialog_btn_margin_bottom = 2131100098;
    public static final int duswipe_dialog_btn_margin_left = 2131100099;
    public static final int duswipe_dialog_btn_margin_right = 2131100100;
    public static final int duswipe_dialog_button_height = 2131100101;
    public static final int duswipe_dialog_button_text_size = 2131100102;
    public static final int duswipe_dialog_title_height = 2131100103;
    public static final int duswipe_dialog_title_padding_left = 2131100104;
    public static final int duswipe_dialog_title_padding_right = 2131100105;
    public static final int duswipe_dialog_title_text_size = 2131100106;
    /**
     * Declared between two inline fields whose values are consecutive, 2131100106 and 2131100107,
     * yet assigned 2131099682 in the static block, so declaration order says nothing about a
     * field's value.
     */
    public static final int duswipe_drag_curve_ring_width;
    public static final int duswipe_edit_app_dialog_btn_height = 2131100107;
    public static final int duswipe_edit_app_dialog_btn_margin = 2131100108;
    public static final int duswipe_edit_app_dialog_btn_margin_top = 2131100109;
    public static final int duswipe_edit_app_dialog_btn_text_size = 2131100110;
    public static final int duswipe_edit_app_dialog_edit_margin = 2131100111;
    /**
     * The gird fields are spelled as they stand and must be referenced that way. Horizontal and
     * vertical spacing each have their own id, 2131100112 and 2131100117.
     */
    public static final int duswipe_edit_app_dialog_gird_hori_space = 2131100112;
    public static final int duswipe_edit_app_dialog_gird_padding_bottom = 2131100113;
    public static final int duswipe_edit_app_dialog_gird_padding_left = 2131100114;
    public static final int duswipe_edit_app_dialog_gird_padding_right = 2131100115;
    public static final int duswipe_edit_app_dialog_gird_padding_top = 2131100116;
    public static final int duswipe_edit_app_dialog_gird_vert_space = 2131100117;
    public static final int duswipe_edit_app_dialog_height = 2131100118;
    public static final int duswipe_edit_app_dialog_title_padding = 2131100119;
    public static final int duswipe_edit_app_dialog_title_padding_left = 2131100120;
    /**
     * cancle is the field's actual spelling; a corrected name would be a different, undeclared
     * field.
     */
    public static final int duswipe_edit_app_menu_cancle_text_size = 2131100121;
    public static final int duswipe_favorite_del_icon_padding = 2131100122;
    /**
     * The favorite, recent and tools image margins each come as bottom and left pairs of blank
     * finals. Each pair's static block assignments take adjacent values, for example 2131100123
     * and 2131100124 here.
     */
    public static final int duswipe_favorite_image_margin_bottom;
    public static final int duswipe_favorite_image_margin_left;
    /**
     * The four float_helper fields get 2131099683 through 2131099686 in the static block, and the
     * next inline field continues at 2131099687, so blank finals and inline constants share one
     * run of values.
     */
    public static final int duswipe_float_helper_default_position_y;
    public static final int duswipe_float_helper_img_centre_radius;
    public static final int duswipe_float_helper_img_middle_radius;
    public static final int duswipe_float_helper_img_width;
    /**
     * This inline value, 2131099687, is lower than the 2131100122 declared a few lines earlier.
     * Code must not assume the fields are sorted by value, for example when searching a list of
     * them with a binary search.
     */
    public static final int duswipe_float_point_guide_button_margin_top = 2131099687;
    public static final int duswipe_float_point_guide_button_min_width = 2131099688;
    public static final int duswipe_float_point_guide_button_text_padding_left_right = 2131100125;
    public static final int duswipe_float_point_guide_button_text_padding_top_bottom = 2131100126;
    public static final int duswipe_float_point_guide_context_linespacing = 2131100127;
    public static final int duswipe_float_point_guide_context_margin_left = 2131100128;
    public static final int duswipe_float_point_guide_context_margin_right = 2131100129;
    public static final int duswipe_float_point_guide_dialog_content_drawable_padding = 2131100130;
    public static final int duswipe_float_point_guide_dialog_content_margin = 2131100131;
    public static final int duswipe_float_point_guide_dialog_content_margin_top_bottom = 2131100132;
    public static final int duswipe_float_point_guide_dialog_content_padding_left = 2131100133;
    public static final int duswipe_float_point_guide_dialog_content_padding_right = 2131100134;
    public static final int duswipe_float_point_guide_dialog_context_linespacing = 2131100135;
    public static final int duswipe_float_point_guide_dialog_dxbs_context_linespacing = 2131100136;
    public static final int duswipe_float_point_guide_dialog_title_height = 2131100137;
    public static final int duswipe_float_point_guide_dialog_title_padding_left_right = 2131100138;
    public static final int duswipe_float_point_guide_dialog_title_text_size = 2131100139;
    /**
     * marge_top is kept as spelled. It sits at 2131099689, far below the 2131100139 and 2131100140
     * of the guide fields around it.
     */
    public static final int duswipe_float_point_guide_marge_top = 2131099689;
    public static final int duswipe_float_point_guide_red_height = 2131100140;
    public static final int duswipe_float_point_guide_red_margin_left = 2131100141;
    public static final int duswipe_float_point_guide_red_width = 2131100142;
    public static final int duswipe_float_point_guide_text_size = 2131100143;
    /**
     * The func_card fields are all inline constants. The group content and title text sizes take
     * 2131099690 and 2131099691, while the rest lie between 2131100144 and 2131100163.
     */
    public static final int duswipe_func_card_bg_radius = 2131100144;
    public static final int duswipe_func_card_btn_bg_radius = 2131100145;
    public static final int duswipe_func_card_btn_height = 2131100146;
    public static final int duswipe_func_card_btn_margin_bottom = 2131100147;
    public static final int duswipe_func_card_btn_margin_left = 2131100148;
    public static final int duswipe_func_card_btn_padding_left = 2131100149;
    public static final int duswipe_func_card_btn_text_size = 2131100150;
    public static final int duswipe_func_card_group_btn_margin_top = 2131100151;
    public static final int duswipe_func_card_group_content_margin_top = 2131100152;
    public static final int duswipe_func_card_group_content_text_size = 2131099690;
    public static final int duswipe_func_card_group_icon_margin_right = 2131100153;
    public static final int duswipe_func_card_group_icon_margin_top = 2131100154;
    public static final int duswipe_func_card_group_title_margin_top = 2131100155;
    public static final int duswipe_func_card_group_title_text_size = 2131099691;
    public static final int duswipe_func_card_margin_left = 2131100156;
    public static final int duswipe_func_card_margin_top = 2131100157;
    public static final int duswipe_func_card_normal_button_margin_bottom = 2131100158;
    public static final int duswipe_func_card_normal_icon_margin_right = 2131100159;
    public static final int duswipe_func_card_normal_text_size = 2131100160;
    public static final int duswipe_func_card_normal_title_margin_left = 2131100161;
    public static final int duswipe_func_card_normal_title_margin_top = 2131100162;
    public static final int duswipe_func_card_normal_title_text_size = 2131100163;
    public static final int duswipe_game_declare_content_size = 2131100164;
    public static final int duswipe_game_declare_margin = 2131100165;
    public static final int duswipe_game_declare_title_size = 2131100166;
    /**
     * The guide circle, hand and light fields each pair a margin_bottom with a margin_left, on
     * consecutive values from 2131100169 to 2131100174.
     */
    public static final int duswipe_guide_circle_drawable_height = 2131100167;
    public static final int duswipe_guide_circle_drawable_width = 2131100168;
    public static final int duswipe_guide_circle_margin_bottom = 2131100169;
    public static final int duswipe_guide_circle_margin_left = 2131100170;
    public static final int duswipe_guide_hand_margin_bottom = 2131100171;
    public static final int duswipe_guide_hand_margin_left = 2131100172;
    public static final int duswipe_guide_light_margin_bottom = 2131100173;
    public static final int duswipe_guide_light_margin_left = 2131100174;
    /**
     * The three instruct_remove_icon margins are blank finals assigned 2131100175 to 2131100177.
     * They must stay in the static block for callers to keep reading them at run time rather than
     * through copied literals.
     */
    public static final int duswipe_instruct_remove_icon_margin;
    public static final int duswipe_instruct_remove_icon_margin_bottom;
    public static final int duswipe_instruct_remove_icon_margin_left;
    public static final int duswipe_long_press_guide_hand_margin_left = 2131100178;
    /**
     * The left_fix and right_fix fields, and top_fix below, are blank finals. top_fix gets
     * 2131099692 while its siblings get 2131100179 and 2131100180, another case where related
     * names do not share a value range.
     */
    public static final int duswipe_long_press_guide_left_fix;
    public static final int duswipe_long_press_guide_right_fix;
    public static final int duswipe_long_press_guide_text_bk_margin_top = 2131100181;
    public static final int duswipe_long_press_guide_text_bk_min_height = 2131100182;
    public static final int duswipe_long_press_guide_tips_margin_left = 2131100183;
    public static final int duswipe_long_press_guide_tips_margin_right = 2131100184;
    public static final int duswipe_long_press_guide_tips_margin_top = 2131100185;
    public static final int duswipe_long_press_guide_tips_size = 2131100186;
    public static final int duswipe_long_press_guide_tips_width = 2131100187;
    public static final int duswipe_long_press_guide_top_fix;
    /**
     * main_title_text_size resumes the inline run at 2131100188, right after the long-press tips
     * fields, which end at 2131100187.
     */
    public static final int duswipe_main_title_text_size = 2131100188;
    public static final int duswipe_menu_item_container_height = 2131100189;
    public static final int duswipe_menu_item_container_width = 2131100190;
    public static final int duswipe_menu_item_padding_left = 2131100191;
    public static final int duswipe_menu_item_padding_top = 2131100192;
    public static final int duswipe_menu_item_text_margin_top = 2131100193;
    public static final int duswipe_menu_item_text_max_width = 2131100194;
    public static final int duswipe_menu_item_text_size = 2131100195;
    /**
     * msgbox_card_bg_radius and func_card_bg_radius have different ids even though both name a
     * background radius, so each is looked up on its own.
     */
    public static final int duswipe_msgbox_card_bg_radius = 2131100196;
    public static final int duswipe_recent_image_margin_bottom;
    public static final int duswipe_recent_image_margin_left;
    public static final int duswipe_search_bar_height = 2131100199;
    public static final int duswipe_search_bar_image_margin_left = 2131100200;
    public static final int duswipe_search_bar_image_size = 2131100201;
    public static final int duswipe_search_bar_margin_left = 2131100202;
    public static final int duswipe_search_bar_margin_right = 2131100203;
    public static final int duswipe_search_bar_margin_top = 2131100204;
    public static final int duswipe_search_bar_textsize = 2131100205;
    public static final int duswipe_search_bar_textview_margin_left = 2131100206;
    public static final int duswipe_setting_guide_close_margin_right = 2131100207;
    public static final int duswipe_setting_guide_close_margin_top = 2131100208;
    /**
     * setting_guide_pic_margin_top is inline at 2131099813, well below the 2131100207 to
     * 2131100218 of the other setting fields on either side.
     */
    public static final int duswipe_setting_guide_pic_margin_top = 2131099813;
    public static final int duswipe_setting_guide_tips_text_size = 2131100209;
    public static final int duswipe_setting_list_item_height = 2131100210;
    public static final int duswipe_setting_list_item_hint_height = 2131100211;
    public static final int duswipe_setting_list_itemt_hint_text_size = 2131100212;
    public static final int duswipe_setting_menu_second_text_size = 2131100213;
    public static final int duswipe_setting_menu_text_size = 2131100214;
    public static final int duswipe_setting_title_margin_ctrl_right = 2131100215;
    public static final int duswipe_setting_title_margin_item_right = 2131100216;
    public static final int duswipe_setting_title_margin_left = 2131100217;
    public static final int duswipe_setting_title_margin_top = 2131100218;
    /**
     * occassion is the spelling callers must use. The five show_occassion dialog fields are
     * consecutive inline constants from 2131100219 to 2131100223.
     */
    public static final int duswipe_show_occassion_dialog_content_drawa_padding = 2131100219;
    public static final int duswipe_show_occassion_dialog_content_margin = 2131100220;
    public static final int duswipe_show_occassion_dialog_content_margin_top = 2131100221;
    public static final int duswipe_show_occassion_dialog_content_padding_left = 2131100222;
    public static final int duswipe_show_occassion_dialog_content_size = 2131100223;
    public static final int duswipe_slide_instruct_view_width = 2131100224;
    /**
     * slide_menu_view_height is a blank final set to 2131099693, next to
     * slide_instruct_view_width, which is inline. Changing the two takes different steps, since
     * only the inline one is baked into callers.
     */
    public static final int duswipe_slide_menu_view_height;
    /**
     * The slient dialog fields are inline constants running from 2131100225 to 2131100237, with
     * separate horizontal and vertical grid spacings.
     */
    public static final int duswipe_slient_dialog_app_icon_height = 2131100225;
    public static final int duswipe_slient_dialog_app_icon_padding_left = 2131100226;
    public static final int duswipe_slient_dialog_app_icon_padding_top = 2131100227;
    public static final int duswipe_slient_dialog_app_icon_width = 2131100228;
    public static final int duswipe_slient_dialog_content_height = 2131100229;
    public static final int duswipe_slient_dialog_grid_hori_space = 2131100230;
    public static final int duswipe_slient_dialog_grid_margin_right = 2131100231;
    public static final int duswipe_slient_dialog_grid_margin_top = 2131100232;
    public static final int duswipe_slient_dialog_grid_padding_left = 2131100233;
    public static final int duswipe_slient_dialog_grid_padding_right = 2131100234;
    public static final int duswipe_slient_dialog_grid_vert_space = 2131100235;
    public static final int duswipe_slient_dialog_item_text_margin_top = 2131100236;
    public static final int duswipe_slient_dialog_item_text_size = 2131100237;
    /**
     * slot_width at 2131099694 ends the consecutive low run that begins with the 2131099680
     * assigned in the static block.
     */
    public static final int duswipe_slot_width = 2131099694;
    public static final int duswipe_summary_tips_margin_top = 2131099814;
    public static final int duswipe_switch_text_size = 2131100238;
    public static final int duswipe_title_button_width = 2131100239;
    public static final int duswipe_title_height = 2131100240;
    public static final int duswipe_title_text_left_margin = 2131100241;
    public static final int duswipe_toast_bg_radius = 2131100242;
    public static final int duswipe_toast_margin_bottom = 2131100243;
    public static final int duswipe_toast_margin_left = 2131100244;
    public static final int duswipe_toast_padding = 2131100245;
    public static final int duswipe_tools_image_margin_bottom;
    public static final int duswipe_tools_image_margin_left;
    /**
     * tragger is spelled as declared. Its value, 2131100248, directly precedes the trigger_area
     * run that starts at 2131100249.
     */
    public static final int duswipe_tragger_area_dialog_margin_left = 2131100248;
    public static final int duswipe_trigger_area_bottom_button_margin_bottom = 2131100249;
    public static final int duswipe_trigger_area_bottom_button_margin_left = 2131100250;
    public static final int duswipe_trigger_area_bottom_button_margin_right = 2131100251;
    public static final int duswipe_trigger_area_bottom_button_margin_top = 2131100252;
    public static final int duswipe_trigger_area_check_content_margin = 2131100253;
    public static final int duswipe_trigger_area_dialog_min_height = 2131100254;
    public static final int duswipe_trigger_area_margin_bottom = 2131100255;
    public static final int duswipe_trigger_area_margin_left = 2131100256;
    public static final int duswipe_trigger_area_margin_right = 2131100257;
    public static final int duswipe_trigger_area_margin_top = 2131100258;
    /**
     * The numbers carry no ordering between min and max: max_height gets 2131100259 and min_height
     * gets 2131100262. Code must therefore never compare these ints as if they were the sizes
     * themselves.
     */
    public static final int duswipe_trigger_area_max_height;
    public static final int duswipe_trigger_area_max_land;
    public static final int duswipe_trigger_area_max_width;
    public static final int duswipe_trigger_area_min_height;
    public static final int duswipe_trigger_area_min_land;
    public static final int duswipe_trigger_area_min_width;
    /**
     * seekbar_minheight is inline at 2131100265, one above the last trigger area blank final,
     * min_width at 2131100264.
     */
    public static final int duswipe_trigger_area_seekbar_minheight = 2131100265;
    /**
     * The fields from here on have no shared prefix. Their values jump from 2131100272 to
     * 2131100313 and beyond, so gaps between values are normal.
     */
    public static final int float_ad_card_corner_radius = 2131100272;
    /**
     * The three item_touch_helper fields name a drag scroll limit per frame and two swipe escape
     * velocities. Each int here is an identifier, not the amount itself.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100313;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131100314;
    public static final int item_touch_helper_swipe_escape_velocity = 2131100315;
    public static final int loading_text_margin_top = 2131100325;
    public static final int progress_dialog_text_size = 2131100358;
    public static final int scene_ad_card_width = 2131099764;
    /**
     * This entry uses the long prefix but is declared among the scene and swipe ad card fields.
     * Its value, 2131100081, places it next to that prefix's ad card ids, not next to its
     * neighbours here.
     */
    public static final int duswipe_ad_card_bind_margin_right = 2131100081;
    public static final int swipe_ad_card_width = 2131099766;
    public static final int swipe_ad_image_padding_boundary = 2131100419;
    /**
     * The swipe big ad, buzz card and buzz item fields are blank finals assigned 2131100420
     * through 2131100427 in the static block. Callers read these at run time, while the inline
     * swipe_ad_image_padding_boundary above, at 2131100419, is copied into them.
     */
    public static final int swipe_big_ad_margin;
    public static final int swipe_buzz_card_margin_left;
    public static final int swipe_buzz_card_margin_right;
    public static final int swipe_buzz_card_margin_top;
    public static final int swipe_buzz_item_height;
    public static final int swipe_buzz_item_margin_bottom_normal;
    public static final int swipe_buzz_item_margin_right;
    public static final int swipe_buzz_item_padding;
    /**
     * swipe_dialog_title_margin is inline at 2131100428, between buzz_item_padding at 2131100427
     * and new_big_card_margin at 2131100429, both of which are blank finals.
     */
    public static final int swipe_dialog_title_margin = 2131100428;
    public static final int swipe_new_big_card_margin;
    public static final int swipe_new_big_card_round_corner;
    public static final int swipe_setting_title_height = 2131100431;
    public static final int swipe_shape_btn_cancel_dialog_normal_corners_radius = 2131100432;
    public static final int swipe_shape_btn_cancel_dialog_normal_stroke_width = 2131100433;
    public static final int swipe_show_occassion_dialog_line_margin_left = 2131100434;
    /**
     * The small ad card height and margin are blank finals assigned 2131100435 and 2131100436.
     */
    public static final int swipe_small_ad_card_height;
    public static final int swipe_small_ad_card_margin;
    /**
     * swpie is the declared spelling. This inline field at 2131100437 does not start with the
     * swipe prefix, so a search by that prefix will not find it.
     */
    public static final int swpie_bg_intelligence_dialog_corners = 2131100437;
    /**
     * The toolbox card, golden item and lockscreen fields are inline constants with values from
     * 2131099769 to 2131099777, below the 2131100449 and higher used by other toolbox fields.
     */
    public static final int toolbox_card_dl_icon_margin_top = 2131099769;
    public static final int toolbox_card_fb_image_height = 2131099770;
    public static final int toolbox_card_fb_image_margin_top = 2131099771;
    public static final int toolbox_card_icon_margin_top = 2131099772;
    public static final int toolbox_golden_item_coins_margin_bottom = 2131099773;
    public static final int toolbox_golden_item_horizontal_margin = 2131099774;
    public static final int toolbox_golden_item_image_margin_top = 2131099775;
    public static final int toolbox_golden_item_title_margin_bottom = 2131099776;
    /**
     * toolbox_loading_des_text_size and ad_loading_des_text_size are separate ids, 2131100449 and
     * 2131099944.
     */
    public static final int toolbox_loading_des_text_size = 2131100449;
    public static final int toolbox_loadingdialog_text_margin_top = 2131100450;
    public static final int toolbox_lockscreen_margin_top = 2131099777;
    /**
     * Within the standard normal list item fields, the icon margins, name_margin_top and
     * rating_margin_top take values from 2131099778 to 2131099781, while the rest sit between
     * 2131100455 and 2131100462. The two ranges interleave line by line.
     */
    public static final int toolbox_standard_normal_list_item_free_btn_padding_right = 2131100455;
    public static final int toolbox_standard_normal_list_item_icon_margin_left = 2131099778;
    public static final int toolbox_standard_normal_list_item_icon_margin_top = 2131099779;
    public static final int toolbox_standard_normal_list_item_icon_size = 2131100457;
    public static final int toolbox_standard_normal_list_item_name_margin_left = 2131100458;
    public static final int toolbox_standard_normal_list_item_name_margin_right = 2131100459;
    public static final int toolbox_standard_normal_list_item_name_margin_top = 2131099780;
    public static final int toolbox_standard_normal_list_item_padding = 2131100460;
    public static final int toolbox_standard_normal_list_item_rating_height = 2131100461;
    public static final int toolbox_standard_normal_list_item_rating_margin_left = 2131100462;
    public static final int toolbox_standard_normal_list_item_rating_margin_top = 2131099781;
    /**
     * The topic fields interleave the same two ranges, for example image_margin_top at 2131099783
     * next to image_size at 2131100464.
     */
    public static final int toolbox_topic_item_height = 2131100463;
    public static final int toolbox_topic_item_horizontal_margin = 2131099782;
    public static final int toolbox_topic_item_image_margin_top = 2131099783;
    public static final int toolbox_topic_item_image_size = 2131100464;
    public static final int toolbox_topic_item_margin_top = 2131100465;
    public static final int toolbox_topic_item_ratingbar_height = 2131100466;
    public static final int toolbox_topic_item_ratingbar_margin_bottom = 2131100467;
    public static final int toolbox_topic_item_title_margin_bottom = 2131099784;
    public static final int toolbox_topic_item_title_text_size = 2131100468;
    public static final int toolbox_topic_more_btn_height = 2131100469;
    public static final int toolbox_topic_more_btn_margin_right = 2131100470;
    public static final int toolbox_topic_more_btn_text_size = 2131100471;
    public static final int toolbox_topic_more_btn_width = 2131100472;
    public static final int toolbox_topic_padding_top = 2131100473;
    public static final int toolbox_topic_title_layout_padding_top = 2131100474;
    public static final int toolbox_topic_title_margin_left = 2131100475;
    public static final int toolbox_topic_title_text_size = 2131100476;
    /**
     * The last group is inline constants from 2131100510 to 2131100530, consecutive in declaration
     * order.
     */
    public static final int yahoo_ad_card_difference = 2131100510;
    public static final int yahoo_ad_card_image_margin = 2131100511;
    public static final int yahoo_ad_card_margin = 2131100512;
    public static final int yahoo_history_popupwindow_height = 2131100513;
    public static final int yahoo_history_text_offset = 2131100514;
    public static final int yahoo_history_width_offset = 2131100515;
    public static final int yahoo_popupwindow_height = 2131100516;
    public static final int yahoo_popupwindow_margin_left = 2131100517;
    public static final int yahoo_popupwindow_margin_top = 2131100518;
    public static final int yahoo_search_bar_padding = 2131100519;
    public static final int yahoo_search_buzz_icon_size = 2131100520;
    public static final int yahoo_search_buzz_item_height = 2131100521;
    public static final int yahoo_search_buzz_item_margin_bottom = 2131100522;
    public static final int yahoo_search_buzz_item_margin_bottom_normal = 2131100523;
    public static final int yahoo_search_buzz_item_margin_right = 2131100524;
    public static final int yahoo_search_buzz_item_padding = 2131100525;
    public static final int yahoo_search_buzz_item_result_margin_right = 2131100526;
    public static final int yahoo_search_buzz_item_result_padding = 2131100527;
    public static final int yahoo_search_buzz_item_text_size = 2131100528;
    public static final int yahoo_search_dialog_margin = 2131100529;
    /**
     * Any new inline field added here gets the same compile-time inlining described above, while a
     * new blank final also needs its own assignment in the static block.
     */
    public static final int yahoo_search_dialog_width = 2131100530;

    static {
        // Runs once, during class initialization, and gives every blank final declared above its
        // value. Each statement assigns a literal and reads no other field, so their order does
        // not matter. Leaving a blank final unassigned, or assigning it twice, is a compile error.
        duswipe_ad_card_line_length = 2131099680;
        duswipe_ad_card_line_margin_right = 2131100082;
        duswipe_ad_card_line_trim_length = 2131099681;
        duswipe_column_ad_card_margin_top_no_search = 2131100095;
        duswipe_column_ad_card_margin_top_search = 2131100096;
        // drag_curve_ring_width gets 2131099682, continuing the 2131099680 and 2131099681 assigned
        // just above, though 2131100082 falls between them in statement order.
        duswipe_drag_curve_ring_width = 2131099682;
        duswipe_favorite_image_margin_bottom = 2131100123;
        duswipe_favorite_image_margin_left = 2131100124;
        duswipe_float_helper_default_position_y = 2131099683;
        duswipe_float_helper_img_centre_radius = 2131099684;
        duswipe_float_helper_img_middle_radius = 2131099685;
        duswipe_float_helper_img_width = 2131099686;
        duswipe_instruct_remove_icon_margin = 2131100175;
        duswipe_instruct_remove_icon_margin_bottom = 2131100176;
        duswipe_instruct_remove_icon_margin_left = 2131100177;
        duswipe_long_press_guide_left_fix = 2131100179;
        duswipe_long_press_guide_right_fix = 2131100180;
        duswipe_long_press_guide_top_fix = 2131099692;
        duswipe_recent_image_margin_bottom = 2131100197;
        duswipe_recent_image_margin_left = 2131100198;
        duswipe_slide_menu_view_height = 2131099693;
        duswipe_tools_image_margin_bottom = 2131100246;
        duswipe_tools_image_margin_left = 2131100247;
        // The six trigger area bounds take consecutive values from 2131100259 to 2131100264 in
        // declaration order: max height, land and width, then min height, land and width.
        duswipe_trigger_area_max_height = 2131100259;
        duswipe_trigger_area_max_land = 2131100260;
        duswipe_trigger_area_max_width = 2131100261;
        duswipe_trigger_area_min_height = 2131100262;
        duswipe_trigger_area_min_land = 2131100263;
        duswipe_trigger_area_min_width = 2131100264;
        // The swipe assignments from here run from 2131100420 to 2131100436. The gaps at
        // 2131100428 and at 2131100431 to 2131100434 belong to inline fields declared above.
        swipe_big_ad_margin = 2131100420;
        swipe_buzz_card_margin_left = 2131100421;
        swipe_buzz_card_margin_right = 2131100422;
        swipe_buzz_card_margin_top = 2131100423;
        swipe_buzz_item_height = 2131100424;
        swipe_buzz_item_margin_bottom_normal = 2131100425;
        swipe_buzz_item_margin_right = 2131100426;
        swipe_buzz_item_padding = 2131100427;
        swipe_new_big_card_margin = 2131100429;
        swipe_new_big_card_round_corner = 2131100430;
        swipe_small_ad_card_height = 2131100435;
        // Final assignment; once this block completes, class initialization of DimenIds is done
        // and every field, inline or blank final, holds its fixed value.
        swipe_small_ad_card_margin = 2131100436;
    }
}
