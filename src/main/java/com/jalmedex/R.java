package com.jalmedex;

/**
 * Every int here is a compile-time constant, so javac copies its value into each class that reads
 * it. A changed number has no effect on callers compiled earlier until they are rebuilt. Reading
 * one of these ints does not even initialize the nested class; only reading a Styleable array
 * does. Each value has the form 0x7fTTEEEE. The top byte is 0x7f throughout, and the low 16 bits
 * number the entries within one nested class. The second byte is fixed per nested class: Attr
 * 0x01, Drawable 0x02, Layout 0x03, Anim 0x04, Raw 0x05, Strings 0x06, Color 0x07, Dimen 0x08,
 * Style 0x09, Id 0x0a. So (v >>> 16) & 0xff applied to Id.back_button (0x7f0a0012) gives 0x0a.
 * Because 0x7f is below 0x80, every value is positive; 0x7f040000 is 2130968576. The smallest
 * value is 0x7f010000, so neither 0 nor a negative int can equal any constant here.
 */
public final class R {

    /**
     * The 19 entries take 0x7f040000 through 0x7f040012, one each, in listed order. The first
     * unused value is 0x7f040013.
     */
    public static final class anim {
        public static final int cover_rotate = 0x7f040000;
        public static final int dialog_enter = 0x7f040001;
        public static final int dialog_exit = 0x7f040002;
        public static final int frame_bo = 0x7f040003;
        public static final int push_left_in = 0x7f040004;
        public static final int push_left_out = 0x7f040005;
        public static final int shake_umeng_socialize_cycle_5 = 0x7f040006;
        public static final int shake_umeng_socialize_dlg_alpha = 0x7f040007;
        public static final int shake_umeng_socialize_dlg_scale = 0x7f040008;
        public static final int shake_umeng_socialize_edit_anim = 0x7f040009;
        public static final int shake_umeng_socialize_imageview_rotate = 0x7f04000a;
        public static final int shake_umeng_socialize_scrshot_dlg = 0x7f04000b;
        public static final int umeng_socialize_fade_in = 0x7f04000c;
        public static final int umeng_socialize_fade_out = 0x7f04000d;
        public static final int umeng_socialize_shareboard_animation_in = 0x7f04000e;
        public static final int umeng_socialize_shareboard_animation_out = 0x7f04000f;
        public static final int umeng_socialize_slide_in_from_bottom = 0x7f040010;
        public static final int umeng_socialize_slide_out_from_bottom = 0x7f040011;
        public static final int wb_loading_frame = 0x7f040012;
    }

    /**
     * Twelve entries take 0x7f010000 to 0x7f01000b, one each, but they are listed by name, so line
     * order differs from value order. The Styleable arrays repeat these numbers as literals rather
     * than referring to these fields. Changing a value here therefore leaves those arrays pointing
     * at the old number unless they are edited to match.
     */
    public static final class attr {
        public static final int com_facebook_auxiliary_view_position = 0x7f01000a;
        public static final int com_facebook_confirm_logout = 0x7f010000;
        public static final int com_facebook_foreground_color = 0x7f010006;
        public static final int com_facebook_horizontal_alignment = 0x7f01000b;
        public static final int com_facebook_is_cropped = 0x7f010005;
        public static final int com_facebook_login_text = 0x7f010001;
        public static final int com_facebook_logout_text = 0x7f010002;
        public static final int com_facebook_object_id = 0x7f010007;
        public static final int com_facebook_object_type = 0x7f010008;
        public static final int com_facebook_preset_size = 0x7f010004;
        public static final int com_facebook_style = 0x7f010009;
        public static final int com_facebook_tooltip_mode = 0x7f010003;
    }

    /**
     * There are 46 entries filling 0x7f070000 to 0x7f07002d, one each. The nested class, which
     * fixes the second byte, decides what a constant is; the name does not. Color.empty_image
     * carries the 0x07 byte, while Drawable.list_pressed_color and Drawable.main_tab_text_color
     * carry the Drawable byte 0x02.
     */
    public static final class color {
        public static final int app_style_black_color = 0x7f070022;
        public static final int app_style_color = 0x7f070020;
        public static final int app_style_grey_color = 0x7f070023;
        public static final int app_style_white_color = 0x7f070021;
        public static final int background_color = 0x7f07001a;
        public static final int com_facebook_blue = 0x7f070000;
        public static final int com_facebook_button_background_color = 0x7f070005;
        public static final int com_facebook_button_background_color_disabled = 0x7f070006;
        public static final int com_facebook_button_background_color_pressed = 0x7f070007;
        public static final int com_facebook_button_like_background_color_selected = 0x7f070008;
        public static final int com_facebook_button_login_silver_background_color = 0x7f070009;
        public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f07000a;
        public static final int com_facebook_button_send_background_color = 0x7f07000b;
        public static final int com_facebook_button_send_background_color_pressed = 0x7f07000c;
        public static final int com_facebook_likeboxcountview_border_color = 0x7f070002;
        public static final int com_facebook_likeboxcountview_text_color = 0x7f070003;
        public static final int com_facebook_likeview_text_color = 0x7f070001;
        public static final int com_facebook_share_button_text_color = 0x7f070004;
        public static final int empty_image = 0x7f070028;
        public static final int item_bg_color = 0x7f07001d;
        public static final int line_item_color = 0x7f07001c;
        public static final int little_friends_circle_register = 0x7f07002d;
        public static final int login_register = 0x7f07002a;
        public static final int main_tab_color = 0x7f070029;
        public static final int progress_bg_color = 0x7f07001e;
        public static final int progress_thumb_color = 0x7f07001f;
        public static final int record_seek_progress_normal = 0x7f070026;
        public static final int record_seek_progress_pressed = 0x7f070027;
        public static final int seek_progress_normal = 0x7f070024;
        public static final int seek_progress_pressed = 0x7f070025;
        public static final int title_bg_color = 0x7f07001b;
        public static final int umeng_socialize_color_group = 0x7f07000e;
        public static final int umeng_socialize_comments_bg = 0x7f07000d;
        public static final int umeng_socialize_divider = 0x7f070011;
        public static final int umeng_socialize_edit_bg = 0x7f070018;
        public static final int umeng_socialize_grid_divider_line = 0x7f070019;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f070010;
        public static final int umeng_socialize_list_item_textcolor = 0x7f07000f;
        public static final int umeng_socialize_text_friends_list = 0x7f070014;
        public static final int umeng_socialize_text_share_content = 0x7f070015;
        public static final int umeng_socialize_text_time = 0x7f070012;
        public static final int umeng_socialize_text_title = 0x7f070013;
        public static final int umeng_socialize_text_ucenter = 0x7f070017;
        public static final int umeng_socialize_ucenter_bg = 0x7f070016;
        public static final int wei_paint_pinglun_name = 0x7f07002c;
        public static final int wei_paint_publish_record_bg = 0x7f07002b;
    }

    /**
     * There are 23 entries covering 0x7f080000 to 0x7f080016, one each, listed by name rather than
     * by value.
     */
    public static final class dimen {
        public static final int alphabet_size = 0x7f080013;
        public static final int com_facebook_likeboxcountview_border_radius = 0x7f080005;
        public static final int com_facebook_likeboxcountview_border_width = 0x7f080006;
        public static final int com_facebook_likeboxcountview_caret_height = 0x7f080004;
        public static final int com_facebook_likeboxcountview_caret_width = 0x7f080003;
        public static final int com_facebook_likeboxcountview_text_padding = 0x7f080008;
        public static final int com_facebook_likeboxcountview_text_size = 0x7f080007;
        public static final int com_facebook_likeview_edge_padding = 0x7f080001;
        public static final int com_facebook_likeview_internal_padding = 0x7f080002;
        public static final int com_facebook_likeview_text_size = 0x7f080000;
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f08000b;
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f08000a;
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f080009;
        public static final int com_facebook_share_button_compound_drawable_padding = 0x7f08000c;
        public static final int com_facebook_share_button_padding_bottom = 0x7f08000d;
        public static final int com_facebook_share_button_padding_left = 0x7f08000e;
        public static final int com_facebook_share_button_padding_right = 0x7f08000f;
        public static final int com_facebook_share_button_padding_top = 0x7f080010;
        public static final int com_facebook_share_button_text_size = 0x7f080011;
        public static final int com_facebook_tooltip_horizontal_padding = 0x7f080012;
        public static final int umeng_socialize_pad_window_height = 0x7f080014;
        public static final int umeng_socialize_pad_window_width = 0x7f080015;
        public static final int wei_paint_song_detail_say_bottom_margin = 0x7f080016;
    }

    /**
     * There are 477 constants against the span 0x7f020000 to 0x7f0201dc, which is also 477 values.
     * The alphabetical run ends with zszh_btn_new at 0x7f0201ce. The values 0x7f0201cf to
     * 0x7f0201dc belong to names scattered through the list, such as list_pressed_color,
     * waveform_selected, playback_indicator, grid_line, timecode and the type_bkgnd group. The
     * highest value is 0x7f0201dc, so the first unused value is 0x7f0201dd.
     */
    public static final class drawable {
        public static final int app_icon = 0x7f020000;
        public static final int avtar_105 = 0x7f020001;
        public static final int avtar_105_mask = 0x7f020002;
        public static final int avtar_135 = 0x7f020003;
        public static final int avtar_135_jalmedex = 0x7f020004;
        public static final int avtar_135_mask = 0x7f020005;
        public static final int avtar_330_login = 0x7f020006;
        public static final int avtar_330_login_mask = 0x7f020007;
        public static final int avtar_top_bac = 0x7f020008;
        public static final int bitmap_270x270 = 0x7f020009;
        public static final int bitmap_750x380 = 0x7f02000a;
        public static final int btn_dingyue = 0x7f02000b;
        public static final int btn_dingyue_on = 0x7f02000c;
        public static final int btn_dingyue_on_pressed = 0x7f02000d;
        public static final int btn_dingyue_pressed = 0x7f02000e;
        public static final int btn_download = 0x7f02000f;
        public static final int btn_download_button_item = 0x7f020010;
        public static final int btn_download_pressed = 0x7f020011;
        public static final int btn_guanzhu = 0x7f020012;
        public static final int btn_guanzhu_button_item = 0x7f020013;
        public static final int btn_guanzhu_on = 0x7f020014;
        public static final int btn_guanzhu_on_button_item = 0x7f020015;
        public static final int btn_guanzhu_on_pressed = 0x7f020016;
        public static final int btn_guanzhu_presed = 0x7f020017;
        public static final int btn_normal = 0x7f020018;
        public static final int btn_normal_old = 0x7f020019;
        public static final int btn_normal_old_pressed = 0x7f02001a;
        public static final int btn_normal_pressed = 0x7f02001b;
        public static final int btn_normal_share = 0x7f02001c;
        public static final int btn_normal_share_pressed = 0x7f02001d;
        public static final int btn_share = 0x7f02001e;
        public static final int btn_share_button_item = 0x7f02001f;
        public static final int btn_share_pressed = 0x7f020020;
        public static final int btn_small_fans = 0x7f020021;
        public static final int btn_small_love = 0x7f020022;
        public static final int btn_small_pingl = 0x7f020023;
        public static final int btn_small_share = 0x7f020024;
        public static final int btn_small_zan = 0x7f020025;
        public static final int btn_small_zan_light = 0x7f020026;
        public static final int btn_whb_index_pause = 0x7f020027;
        public static final int btn_whb_index_pause_pressed = 0x7f020028;
        public static final int btn_whb_index_pause_pressed_say = 0x7f020029;
        public static final int btn_whb_index_pause_say = 0x7f02002a;
        public static final int btn_whb_index_play = 0x7f02002b;
        public static final int btn_whb_index_play_pressed = 0x7f02002c;
        public static final int btn_whb_index_play_pressed_say = 0x7f02002d;
        public static final int btn_whb_index_play_say = 0x7f02002e;
        public static final int com_facebook_button_background = 0x7f02002f;
        public static final int com_facebook_button_icon = 0x7f020030;
        public static final int com_facebook_button_like_background = 0x7f020031;
        public static final int com_facebook_button_like_icon_selected = 0x7f020032;
        public static final int com_facebook_button_login_silver_background = 0x7f020033;
        public static final int com_facebook_button_send_background = 0x7f020034;
        public static final int com_facebook_button_send_icon = 0x7f020035;
        public static final int com_facebook_close = 0x7f020036;
        public static final int com_facebook_profile_picture_blank_portrait = 0x7f020037;
        public static final int com_facebook_profile_picture_blank_square = 0x7f020038;
        public static final int com_facebook_tooltip_black_background = 0x7f020039;
        public static final int com_facebook_tooltip_black_bottomnub = 0x7f02003a;
        public static final int com_facebook_tooltip_black_topnub = 0x7f02003b;
        public static final int com_facebook_tooltip_black_xout = 0x7f02003c;
        public static final int com_facebook_tooltip_blue_background = 0x7f02003d;
        public static final int com_facebook_tooltip_blue_bottomnub = 0x7f02003e;
        public static final int com_facebook_tooltip_blue_topnub = 0x7f02003f;
        public static final int com_facebook_tooltip_blue_xout = 0x7f020040;
        public static final int common_button_item = 0x7f020041;
        public static final int default_image = 0x7f020042;
        public static final int download_icon_download = 0x7f020043;
        public static final int gif_downloading = 0x7f020044;
        public static final int gif_playing = 0x7f020045;
        /**
         * The five frames 01 to 05 hold consecutive values 0x7f020046 to 0x7f02004a, so
         * gif_playing_01 + 4 equals gif_playing_05. That arithmetic holds only while nothing is
         * numbered between them.
         */
        public static final int gif_playing_01 = 0x7f020046;
        public static final int gif_playing_02 = 0x7f020047;
        public static final int gif_playing_03 = 0x7f020048;
        public static final int gif_playing_04 = 0x7f020049;
        public static final int gif_playing_05 = 0x7f02004a;
        /**
         * The value 0x7f0201d5 is far from its alphabetical neighbours; guide_1_pic_1 is
         * 0x7f02004b. Value order in this class does not follow name order, so one constant's
         * value cannot be derived from where another sits in the list.
         */
        public static final int grid_line = 0x7f0201d5;
        public static final int guide_1_pic_1 = 0x7f02004b;
        public static final int guide_1_pic_2 = 0x7f02004c;
        public static final int guide_1_pic_2_common = 0x7f02004d;
        public static final int guide_1_pic_3 = 0x7f02004e;
        public static final int guide_4_btn_3 = 0x7f02004f;
        public static final int guide_4_btn_3_pressed = 0x7f020050;
        public static final int guide_4_pic_1 = 0x7f020051;
        public static final int guide_4_pic_2 = 0x7f020052;
        public static final int guide_entry_button_item = 0x7f020053;
        public static final int icon_play_shuliang = 0x7f020054;
        public static final int iconfont_agree = 0x7f020055;
        public static final int iconfont_disagree = 0x7f020056;
        public static final int index_btn_bo_flower = 0x7f020057;
        public static final int index_btn_pause = 0x7f020058;
        public static final int index_btn_pause_button_item = 0x7f020059;
        public static final int index_btn_pause_pressed = 0x7f02005a;
        public static final int index_btn_playing = 0x7f02005b;
        public static final int index_btn_playing_button_item = 0x7f02005c;
        public static final int index_btn_playing_pressed = 0x7f02005d;
        public static final int index_btn_say = 0x7f02005e;
        public static final int index_btn_zan = 0x7f02005f;
        public static final int index_btn_zan_pressed = 0x7f020060;
        public static final int index_gui_pic1 = 0x7f020061;
        public static final int index_gui_pic2 = 0x7f020062;
        public static final int index_gui_pic3 = 0x7f020063;
        public static final int index_pic_bg_black = 0x7f020064;
        public static final int index_pic_bg_black_bg = 0x7f020065;
        public static final int index_pic_btn_more = 0x7f020066;
        public static final int index_pic_btn_more_normal = 0x7f020067;
        public static final int index_pic_btn_record = 0x7f020068;
        public static final int index_pic_ws_icon_wzb_bg = 0x7f020069;
        public static final int index_point = 0x7f02006a;
        public static final int index_point_disable = 0x7f02006b;
        public static final int list_pressed_color = 0x7f0201cf;
        public static final int list_selected_item = 0x7f02006c;
        public static final int login_qq = 0x7f02006d;
        public static final int login_qq_button_item = 0x7f02006e;
        public static final int login_qq_gray = 0x7f02006f;
        public static final int login_wechat = 0x7f020070;
        public static final int login_wechat_gray = 0x7f020071;
        public static final int login_weibo = 0x7f020072;
        public static final int login_weibo_button_item = 0x7f020073;
        public static final int login_weibo_gray = 0x7f020074;
        public static final int login_weixin_button_item = 0x7f020075;
        public static final int main_tab_item_image_little_friend_circle = 0x7f020076;
        public static final int main_tab_item_image_mine = 0x7f020077;
        public static final int main_tab_item_image_wei_listen = 0x7f020078;
        public static final int main_tab_item_image_wei_paint = 0x7f020079;
        public static final int main_tab_text_color = 0x7f02007a;
        public static final int me_btn_guanzhu = 0x7f02007b;
        public static final int me_btn_guanzhu_pressed = 0x7f02007c;
        public static final int me_btn_quxiao = 0x7f02007d;
        public static final int me_btn_send_sms = 0x7f02007e;
        public static final int me_btn_send_sms_pressed = 0x7f02007f;
        public static final int me_icon_dingyue = 0x7f020080;
        public static final int me_icon_download = 0x7f020081;
        public static final int me_icon_edit = 0x7f020082;
        public static final int me_icon_fans = 0x7f020083;
        public static final int me_icon_fav = 0x7f020084;
        public static final int me_icon_love = 0x7f020085;
        public static final int me_icon_xhb = 0x7f020086;
        public static final int messenger_bubble_large_blue = 0x7f020087;
        public static final int messenger_bubble_large_white = 0x7f020088;
        public static final int messenger_bubble_small_blue = 0x7f020089;
        public static final int messenger_bubble_small_white = 0x7f02008a;
        public static final int messenger_button_blue_bg_round = 0x7f02008b;
        public static final int messenger_button_blue_bg_selector = 0x7f02008c;
        public static final int messenger_button_send_round_shadow = 0x7f02008d;
        public static final int messenger_button_white_bg_round = 0x7f02008e;
        public static final int messenger_button_white_bg_selector = 0x7f02008f;
        public static final int mine_navbar_btn_set_button_item = 0x7f020090;
        public static final int my_fans_following_button_item = 0x7f020091;
        public static final int my_followings_send_sms_button_item = 0x7f020092;
        public static final int navbar_btn_arrow_down = 0x7f020093;
        public static final int navbar_btn_back = 0x7f020094;
        public static final int navbar_btn_back1 = 0x7f020095;
        public static final int navbar_btn_back1_button_item = 0x7f020096;
        public static final int navbar_btn_back1_pressed = 0x7f020097;
        public static final int navbar_btn_back_button_item = 0x7f020098;
        public static final int navbar_btn_back_pressed = 0x7f020099;
        public static final int navbar_btn_camera = 0x7f02009a;
        public static final int navbar_btn_camera_button_item = 0x7f02009b;
        public static final int navbar_btn_camera_pressed = 0x7f02009c;
        public static final int navbar_btn_close = 0x7f02009d;
        public static final int navbar_btn_close_button_item = 0x7f02009e;
        public static final int navbar_btn_close_pressed = 0x7f02009f;
        public static final int navbar_btn_fav = 0x7f0200a0;
        public static final int navbar_btn_fav_on = 0x7f0200a1;
        public static final int navbar_btn_playing = 0x7f0200a2;
        public static final int navbar_btn_playing_button_item = 0x7f0200a3;
        public static final int navbar_btn_playing_gif = 0x7f0200a4;
        public static final int navbar_btn_playing_pressed = 0x7f0200a5;
        public static final int navbar_btn_set = 0x7f0200a6;
        public static final int navbar_btn_set_pressed = 0x7f0200a7;
        public static final int pinglun_btn_biaoqing = 0x7f0200a8;
        public static final int pinglun_btn_biaoqing_button_item = 0x7f0200a9;
        public static final int pinglun_btn_biaoqing_pressed = 0x7f0200aa;
        public static final int pinglun_btn_send = 0x7f0200ab;
        public static final int pinglun_btn_send_button_item = 0x7f0200ac;
        public static final int pinglun_btn_send_pressed = 0x7f0200ad;
        public static final int pinglun_shuruk_bg = 0x7f0200ae;
        public static final int play_btn_danqu = 0x7f0200af;
        public static final int play_btn_danqu_button_item = 0x7f0200b0;
        public static final int play_btn_danqu_pressed = 0x7f0200b1;
        public static final int play_btn_download = 0x7f0200b2;
        public static final int play_btn_download_button_item = 0x7f0200b3;
        public static final int play_btn_download_pressed = 0x7f0200b4;
        /**
         * The six frames hold consecutive values 0x7f0200b5 to 0x7f0200ba, so
         * play_btn_downloading_01 + 5 equals play_btn_downloading_06.
         */
        public static final int play_btn_downloading_01 = 0x7f0200b5;
        public static final int play_btn_downloading_02 = 0x7f0200b6;
        public static final int play_btn_downloading_03 = 0x7f0200b7;
        public static final int play_btn_downloading_04 = 0x7f0200b8;
        public static final int play_btn_downloading_05 = 0x7f0200b9;
        public static final int play_btn_downloading_06 = 0x7f0200ba;
        public static final int play_btn_downloads = 0x7f0200bb;
        public static final int play_btn_jindu_point = 0x7f0200bc;
        public static final int play_btn_next = 0x7f0200bd;
        public static final int play_btn_next_button_item = 0x7f0200be;
        public static final int play_btn_next_pressed = 0x7f0200bf;
        public static final int play_btn_play = 0x7f0200c0;
        public static final int play_btn_play_button_item = 0x7f0200c1;
        public static final int play_btn_play_pressed = 0x7f0200c2;
        public static final int play_btn_prev = 0x7f0200c3;
        public static final int play_btn_prev_button_item = 0x7f0200c4;
        public static final int play_btn_prev_pressed = 0x7f0200c5;
        public static final int play_btn_share = 0x7f0200c6;
        public static final int play_btn_share_pressed = 0x7f0200c7;
        public static final int play_btn_shunxubof = 0x7f0200c8;
        public static final int play_btn_shunxubof_pressed = 0x7f0200c9;
        public static final int play_icon_fengm = 0x7f0200ca;
        public static final int play_icon_fengm_mask = 0x7f0200cb;
        public static final int play_pic_default_bg = 0x7f0200cc;
        public static final int playback_indicator = 0x7f0201d4;
        public static final int progress_loading_image_01 = 0x7f0200cd;
        public static final int progress_loading_image_02 = 0x7f0200ce;
        public static final int progress_loading_image_03 = 0x7f0200cf;
        public static final int pyq_icon_foot = 0x7f0200d0;
        public static final int pyq_icon_friend = 0x7f0200d1;
        public static final int pyq_icon_hand = 0x7f0200d2;
        /**
         * The digit in these names is not an offset. qidong_pic_7 is 0x7f0200d8, directly after
         * qidong_pic_5 at 0x7f0200d7. Computing qidong_pic_1 + 6 lands on qidong_word_1
         * (0x7f0200d9), not on qidong_pic_7.
         */
        public static final int qidong_pic_1 = 0x7f0200d3;
        public static final int qidong_pic_2 = 0x7f0200d4;
        public static final int qidong_pic_3 = 0x7f0200d5;
        public static final int qidong_pic_4 = 0x7f0200d6;
        public static final int qidong_pic_5 = 0x7f0200d7;
        public static final int qidong_pic_7 = 0x7f0200d8;
        public static final int qidong_word_1 = 0x7f0200d9;
        public static final int qidong_word_2 = 0x7f0200da;
        public static final int qidong_word_3 = 0x7f0200db;
        public static final int qidong_word_4 = 0x7f0200dc;
        public static final int quanju_list_aroow_right = 0x7f0200dd;
        public static final int recording_studio_ben_complete = 0x7f0200de;
        public static final int recording_studio_ben_complete_allow = 0x7f0200df;
        public static final int recording_studio_ben_cut = 0x7f0200e0;
        public static final int recording_studio_ben_cut_allow = 0x7f0200e1;
        public static final int recording_studio_ben_help_nomal = 0x7f0200e2;
        public static final int recording_studio_ben_help_warn = 0x7f0200e3;
        public static final int recording_studio_ben_play_allow = 0x7f0200e4;
        public static final int recording_studio_ben_play_forbid = 0x7f0200e5;
        public static final int recording_studio_ben_playing = 0x7f0200e6;
        public static final int recording_studio_ben_record_begin = 0x7f0200e7;
        public static final int recording_studio_ben_record_stop = 0x7f0200e8;
        public static final int selection_border = 0x7f0201d3;
        public static final int set_select_icon_right = 0x7f0200e9;
        public static final int shake_umeng_socialize_close = 0x7f0200ea;
        public static final int shake_umeng_socialize_close_button_style = 0x7f0200eb;
        public static final int shake_umeng_socialize_close_pressed = 0x7f0200ec;
        public static final int shake_umeng_socialize_edittext_corner = 0x7f0200ed;
        public static final int shake_umeng_socialize_imgview_border = 0x7f0200ee;
        public static final int shake_umeng_socialize_preview_edit_corners_style = 0x7f0200ef;
        public static final int shake_umeng_socialize_shake_layout_corner = 0x7f0200f0;
        public static final int shake_umeng_socialize_share_btn_style = 0x7f0200f1;
        public static final int share_btn_button_item = 0x7f0200f2;
        public static final int share_btn_mail = 0x7f0200f3;
        public static final int share_btn_more = 0x7f0200f4;
        public static final int share_btn_pyq = 0x7f0200f5;
        public static final int share_btn_qq = 0x7f0200f6;
        public static final int share_btn_qzong = 0x7f0200f7;
        public static final int share_btn_txwb = 0x7f0200f8;
        public static final int share_btn_wechat = 0x7f0200f9;
        public static final int share_btn_weibo = 0x7f0200fa;
        public static final int shot_btn_del = 0x7f0200fb;
        public static final int shot_btn_del_button_item = 0x7f0200fc;
        public static final int shot_btn_del_disable = 0x7f0200fd;
        public static final int shot_btn_del_pressed = 0x7f0200fe;
        public static final int shot_btn_recoder = 0x7f0200ff;
        public static final int shot_btn_recoder_button_item = 0x7f020100;
        public static final int shot_btn_recoder_ing = 0x7f020101;
        public static final int shot_btn_recoder_ing_button_item = 0x7f020102;
        public static final int shot_btn_recoder_ing_pressed = 0x7f020103;
        public static final int shot_btn_recoder_pressed = 0x7f020104;
        public static final int shot_btn_right = 0x7f020105;
        public static final int shot_btn_right_button_item = 0x7f020106;
        public static final int shot_btn_right_disable = 0x7f020107;
        public static final int shot_btn_right_pressed = 0x7f020108;
        public static final int shot_btn_shot = 0x7f020109;
        public static final int shot_btn_shot_pressed = 0x7f02010a;
        public static final int shot_btn_tuku = 0x7f02010b;
        public static final int shot_btn_tuku_button_item = 0x7f02010c;
        public static final int shot_btn_tuku_pressed = 0x7f02010d;
        public static final int shot_button_item = 0x7f02010e;
        public static final int sound_edit_bkgnd = 0x7f02010f;
        public static final int sound_edit_bkgnd_marker_left_pressed = 0x7f020110;
        public static final int sound_edit_button_zoom_in = 0x7f020111;
        public static final int sound_edit_button_zoom_in_press = 0x7f020112;
        public static final int sound_edit_button_zoom_out = 0x7f020113;
        public static final int sound_edit_button_zoom_out_press = 0x7f020114;
        public static final int sound_edit_marker_left = 0x7f020115;
        public static final int sound_edit_marker_left_focused = 0x7f020116;
        public static final int sound_edit_marker_left_normal = 0x7f020117;
        public static final int sound_edit_marker_left_pressed = 0x7f020118;
        public static final int sound_edit_marker_right = 0x7f020119;
        public static final int sound_edit_marker_right_focused = 0x7f02011a;
        public static final int sound_edit_marker_right_normal = 0x7f02011b;
        public static final int sound_edit_marker_right_pressed = 0x7f02011c;
        public static final int sound_edit_menu_about = 0x7f02011d;
        public static final int sound_edit_menu_reset = 0x7f02011e;
        public static final int sound_edit_menu_save = 0x7f02011f;
        public static final int style_comm_button = 0x7f020120;
        public static final int style_my_wei_listen_normal_button = 0x7f020121;
        public static final int style_my_wei_listen_select_button = 0x7f020122;
        public static final int switch_off = 0x7f020123;
        public static final int switch_on = 0x7f020124;
        public static final int tabbar_btn_dt = 0x7f020125;
        public static final int tabbar_btn_dt_light = 0x7f020126;
        public static final int tabbar_btn_me = 0x7f020127;
        public static final int tabbar_btn_me_light = 0x7f020128;
        public static final int tabbar_btn_pyq = 0x7f020129;
        public static final int tabbar_btn_pyq_light = 0x7f02012a;
        public static final int tabbar_btn_whb = 0x7f02012b;
        public static final int tabbar_btn_whb_light = 0x7f02012c;
        public static final int timecode = 0x7f0201d6;
        public static final int timecode_shadow = 0x7f0201d7;
        /**
         * The five type_bkgnd values do not follow name order. Alarm is 0x7f0201d8, ringtone
         * 0x7f0201d9, notification 0x7f0201da, music 0x7f0201db and unsupported 0x7f0201dc.
         * Stepping from type_bkgnd_alarm by +1 reaches ringtone, not music.
         */
        public static final int type_bkgnd_alarm = 0x7f0201d8;
        public static final int type_bkgnd_music = 0x7f0201db;
        public static final int type_bkgnd_notification = 0x7f0201da;
        public static final int type_bkgnd_ringtone = 0x7f0201d9;
        public static final int type_bkgnd_unsupported = 0x7f0201dc;
        public static final int umeng_socialize_action_back = 0x7f02012d;
        public static final int umeng_socialize_action_back_normal = 0x7f02012e;
        public static final int umeng_socialize_action_back_selected = 0x7f02012f;
        public static final int umeng_socialize_action_like = 0x7f020130;
        public static final int umeng_socialize_action_personal_icon = 0x7f020131;
        public static final int umeng_socialize_action_personal_normal = 0x7f020132;
        public static final int umeng_socialize_action_personal_selected = 0x7f020133;
        public static final int umeng_socialize_action_share_icon = 0x7f020134;
        public static final int umeng_socialize_action_share_normal = 0x7f020135;
        public static final int umeng_socialize_action_share_selected = 0x7f020136;
        public static final int umeng_socialize_action_unlike = 0x7f020137;
        public static final int umeng_socialize_actionbar_bg = 0x7f020138;
        public static final int umeng_socialize_at_button = 0x7f020139;
        public static final int umeng_socialize_at_normal = 0x7f02013a;
        public static final int umeng_socialize_at_selected = 0x7f02013b;
        public static final int umeng_socialize_bind_bg = 0x7f02013c;
        public static final int umeng_socialize_button_blue = 0x7f02013d;
        public static final int umeng_socialize_button_grey = 0x7f02013e;
        public static final int umeng_socialize_button_grey_blue = 0x7f02013f;
        public static final int umeng_socialize_button_login = 0x7f020140;
        public static final int umeng_socialize_button_login_normal = 0x7f020141;
        public static final int umeng_socialize_button_login_pressed = 0x7f020142;
        public static final int umeng_socialize_button_red = 0x7f020143;
        public static final int umeng_socialize_button_red_blue = 0x7f020144;
        public static final int umeng_socialize_button_white = 0x7f020145;
        public static final int umeng_socialize_button_white_blue = 0x7f020146;
        public static final int umeng_socialize_checked = 0x7f020147;
        public static final int umeng_socialize_comment_bg = 0x7f020148;
        public static final int umeng_socialize_comment_icon = 0x7f020149;
        public static final int umeng_socialize_comment_item_bg_shape = 0x7f02014a;
        public static final int umeng_socialize_comment_normal = 0x7f02014b;
        public static final int umeng_socialize_comment_selected = 0x7f02014c;
        public static final int umeng_socialize_commnet_header_bg = 0x7f02014d;
        public static final int umeng_socialize_default_avatar = 0x7f02014e;
        public static final int umeng_socialize_divider_line = 0x7f02014f;
        public static final int umeng_socialize_douban_off = 0x7f020150;
        public static final int umeng_socialize_douban_on = 0x7f020151;
        public static final int umeng_socialize_evernote = 0x7f020152;
        public static final int umeng_socialize_evernote_gray = 0x7f020153;
        public static final int umeng_socialize_facebook = 0x7f020154;
        public static final int umeng_socialize_facebook_close = 0x7f020155;
        public static final int umeng_socialize_facebook_off = 0x7f020156;
        public static final int umeng_socialize_fetch_image = 0x7f020157;
        public static final int umeng_socialize_fetch_location_disabled = 0x7f020158;
        public static final int umeng_socialize_flickr = 0x7f020159;
        public static final int umeng_socialize_flickr_gray = 0x7f02015a;
        public static final int umeng_socialize_follow_check = 0x7f02015b;
        public static final int umeng_socialize_follow_off = 0x7f02015c;
        public static final int umeng_socialize_follow_on = 0x7f02015d;
        public static final int umeng_socialize_foursquare = 0x7f02015e;
        public static final int umeng_socialize_foursquare_gray = 0x7f02015f;
        public static final int umeng_socialize_gmail_off = 0x7f020160;
        public static final int umeng_socialize_gmail_on = 0x7f020161;
        public static final int umeng_socialize_google = 0x7f020162;
        public static final int umeng_socialize_instagram_off = 0x7f020163;
        public static final int umeng_socialize_instagram_on = 0x7f020164;
        public static final int umeng_socialize_kakao = 0x7f020165;
        public static final int umeng_socialize_kakao_gray = 0x7f020166;
        public static final int umeng_socialize_laiwang = 0x7f020167;
        public static final int umeng_socialize_laiwang_dynamic = 0x7f020168;
        public static final int umeng_socialize_laiwang_dynamic_gray = 0x7f020169;
        public static final int umeng_socialize_laiwang_gray = 0x7f02016a;
        public static final int umeng_socialize_light_bar_bg = 0x7f02016b;
        public static final int umeng_socialize_light_bar_bg_pad = 0x7f02016c;
        public static final int umeng_socialize_line = 0x7f02016d;
        public static final int umeng_socialize_line_gray = 0x7f02016e;
        public static final int umeng_socialize_linkedin = 0x7f02016f;
        public static final int umeng_socialize_linkedin_gray = 0x7f020170;
        public static final int umeng_socialize_location_grey = 0x7f020171;
        public static final int umeng_socialize_location_ic = 0x7f020172;
        public static final int umeng_socialize_location_mark = 0x7f020173;
        public static final int umeng_socialize_location_off = 0x7f020174;
        public static final int umeng_socialize_location_on = 0x7f020175;
        public static final int umeng_socialize_nav_bar_bg = 0x7f020176;
        public static final int umeng_socialize_nav_bar_bg_pad = 0x7f020177;
        public static final int umeng_socialize_oauth_check = 0x7f020178;
        public static final int umeng_socialize_oauth_check_off = 0x7f020179;
        public static final int umeng_socialize_oauth_check_on = 0x7f02017a;
        public static final int umeng_socialize_pinterest = 0x7f02017b;
        public static final int umeng_socialize_pinterest_gray = 0x7f02017c;
        public static final int umeng_socialize_pocket = 0x7f02017d;
        public static final int umeng_socialize_pocket_gray = 0x7f02017e;
        public static final int umeng_socialize_pulltorefresh_arrow = 0x7f02017f;
        public static final int umeng_socialize_pv = 0x7f020180;
        public static final int umeng_socialize_qq_off = 0x7f020181;
        public static final int umeng_socialize_qq_on = 0x7f020182;
        public static final int umeng_socialize_qzone_off = 0x7f020183;
        public static final int umeng_socialize_qzone_on = 0x7f020184;
        public static final int umeng_socialize_refersh = 0x7f020185;
        public static final int umeng_socialize_renren_off = 0x7f020186;
        public static final int umeng_socialize_renren_on = 0x7f020187;
        public static final int umeng_socialize_search_icon = 0x7f020188;
        public static final int umeng_socialize_shape_solid_black = 0x7f020189;
        public static final int umeng_socialize_shape_solid_grey = 0x7f02018a;
        public static final int umeng_socialize_share_music = 0x7f02018b;
        public static final int umeng_socialize_share_pic = 0x7f02018c;
        public static final int umeng_socialize_share_to_button = 0x7f02018d;
        public static final int umeng_socialize_share_transparent_corner = 0x7f02018e;
        public static final int umeng_socialize_share_video = 0x7f02018f;
        public static final int umeng_socialize_shareboard_item_background = 0x7f020190;
        public static final int umeng_socialize_sidebar_normal = 0x7f020191;
        public static final int umeng_socialize_sidebar_selected = 0x7f020192;
        public static final int umeng_socialize_sidebar_selector = 0x7f020193;
        public static final int umeng_socialize_sina_off = 0x7f020194;
        public static final int umeng_socialize_sina_on = 0x7f020195;
        public static final int umeng_socialize_sms_off = 0x7f020196;
        public static final int umeng_socialize_sms_on = 0x7f020197;
        public static final int umeng_socialize_switchimage_choose = 0x7f020198;
        public static final int umeng_socialize_switchimage_unchoose = 0x7f020199;
        public static final int umeng_socialize_title_back_bt = 0x7f02019a;
        public static final int umeng_socialize_title_back_bt_normal = 0x7f02019b;
        public static final int umeng_socialize_title_back_bt_selected = 0x7f02019c;
        public static final int umeng_socialize_title_right_bt = 0x7f02019d;
        public static final int umeng_socialize_title_right_bt_normal = 0x7f02019e;
        public static final int umeng_socialize_title_right_bt_selected = 0x7f02019f;
        public static final int umeng_socialize_title_tab_button_left = 0x7f0201a0;
        public static final int umeng_socialize_title_tab_button_right = 0x7f0201a1;
        public static final int umeng_socialize_title_tab_left_normal = 0x7f0201a2;
        public static final int umeng_socialize_title_tab_left_pressed = 0x7f0201a3;
        public static final int umeng_socialize_title_tab_right_normal = 0x7f0201a4;
        public static final int umeng_socialize_title_tab_right_pressed = 0x7f0201a5;
        public static final int umeng_socialize_tumblr = 0x7f0201a6;
        public static final int umeng_socialize_tumblr_gray = 0x7f0201a7;
        public static final int umeng_socialize_twitter = 0x7f0201a8;
        public static final int umeng_socialize_tx_off = 0x7f0201a9;
        public static final int umeng_socialize_tx_on = 0x7f0201aa;
        public static final int umeng_socialize_wechat = 0x7f0201ab;
        public static final int umeng_socialize_wechat_gray = 0x7f0201ac;
        public static final int umeng_socialize_whatsapp = 0x7f0201ad;
        public static final int umeng_socialize_whatsapp_gray = 0x7f0201ae;
        public static final int umeng_socialize_window_shadow_pad = 0x7f0201af;
        public static final int umeng_socialize_wxcircle = 0x7f0201b0;
        public static final int umeng_socialize_wxcircle_gray = 0x7f0201b1;
        public static final int umeng_socialize_x_button = 0x7f0201b2;
        public static final int umeng_socialize_yixin = 0x7f0201b3;
        public static final int umeng_socialize_yixin_circle = 0x7f0201b4;
        public static final int umeng_socialize_yixin_circle_gray = 0x7f0201b5;
        public static final int umeng_socialize_yixin_gray = 0x7f0201b6;
        public static final int umeng_socialize_ynote = 0x7f0201b7;
        public static final int umeng_socialize_ynote_gray = 0x7f0201b8;
        public static final int vector_smart_object = 0x7f0201b9;
        public static final int waveform_selected = 0x7f0201d0;
        public static final int waveform_unselected = 0x7f0201d1;
        public static final int waveform_unselected_bkgnd_overlay = 0x7f0201d2;
        public static final int wb_loading_frame1 = 0x7f0201ba;
        public static final int wb_loading_frame2 = 0x7f0201bb;
        public static final int wei_listen_btn_dingyue_button_item = 0x7f0201bc;
        public static final int wei_listen_btn_dingyue_on_button_item = 0x7f0201bd;
        public static final int wei_listen_recording_studio = 0x7f0201be;
        public static final int wei_paint_item_pause_item = 0x7f0201bf;
        public static final int wei_paint_item_pause_item_say = 0x7f0201c0;
        public static final int wei_paint_item_play_item = 0x7f0201c1;
        public static final int wei_paint_item_play_item_say = 0x7f0201c2;
        public static final int wei_paint_playing_seek_bar_progress = 0x7f0201c3;
        public static final int wei_paint_record_seek_bar_progress = 0x7f0201c4;
        public static final int wodedingyue_tips_bg = 0x7f0201c5;
        public static final int ws_bg = 0x7f0201c6;
        public static final int ws_xq_btn_jiaru = 0x7f0201c7;
        public static final int ws_xq_btn_pause = 0x7f0201c8;
        public static final int ws_xq_btn_play = 0x7f0201c9;
        public static final int zan_bg_button_item = 0x7f0201ca;
        public static final int zszh_btn_good = 0x7f0201cb;
        public static final int zszh_btn_hot = 0x7f0201cc;
        public static final int zszh_btn_light_bg = 0x7f0201cd;
        public static final int zszh_btn_new = 0x7f0201ce;
    }

    /**
     * There are 468 constants against the span 0x7f0a0000 to 0x7f0a01d3, which is also 468 values.
     * The highest value is production_name2 at 0x7f0a01d3, so the first unused value is
     * 0x7f0a01d4. Many names here also exist in another nested class with a different number.
     * Examples are app_name (Id and Strings), version_check and load_more_footer (Id and Layout),
     * and index_gui_pic1 (Id and Drawable). Every field is a plain int, so the compiler accepts a
     * constant from the wrong class; always qualify a name with its class.
     */
    public static final class id {
        /**
         * In this listing, a leading underscore sorts ahead of letters. _play (0x7f0a0188) and
         * play (0x7f0a0186) are separate IDs, and so are _starttext/starttext and
         * _endtext/endtext. Use the name exactly as spelled.
         */
        public static final int _endtext = 0x7f0a018f;
        public static final int _play = 0x7f0a0188;
        public static final int _starttext = 0x7f0a018e;
        public static final int aaa = 0x7f0a01a0;
        public static final int about_layout = 0x7f0a00af;
        public static final int account_safe_layout = 0x7f0a00ab;
        public static final int add_button = 0x7f0a01b4;
        public static final int add_text = 0x7f0a01b5;
        public static final int age1 = 0x7f0a01a6;
        public static final int age2 = 0x7f0a01ab;
        public static final int age_layout = 0x7f0a0096;
        public static final int age_text = 0x7f0a0037;
        public static final int album_cover = 0x7f0a0163;
        public static final int album_list_view = 0x7f0a0078;
        public static final int album_name = 0x7f0a0077;
        public static final int all_layout = 0x7f0a00c0;
        public static final int all_layout1 = 0x7f0a006f;
        public static final int all_layout2 = 0x7f0a0073;
        public static final int app_download_number = 0x7f0a0041;
        public static final int app_name = 0x7f0a0040;
        public static final int app_note = 0x7f0a0045;
        public static final int app_note_all = 0x7f0a0042;
        public static final int audio_length_text = 0x7f0a01bc;
        public static final int audio_list_view = 0x7f0a0162;
        public static final int audio_name = 0x7f0a016b;
        public static final int audio_number_text = 0x7f0a0166;
        public static final int automatic = 0x7f0a0000;
        public static final int avatar_icon = 0x7f0a0164;
        public static final int avatar_image = 0x7f0a0050;
        public static final int avatar_layout = 0x7f0a004f;
        public static final int back_button = 0x7f0a0012;
        public static final int background_cover = 0x7f0a0069;
        public static final int beijing_layout = 0x7f0a008e;
        public static final int bg_image = 0x7f0a00c1;
        public static final int bkgnd = 0x7f0a0181;
        public static final int bottom = 0x7f0a000c;
        public static final int box_count = 0x7f0a0009;
        public static final int btn_confirm_commit = 0x7f0a0027;
        public static final int btn_qq_logout = 0x7f0a005c;
        public static final int btn_sina_logout = 0x7f0a005b;
        public static final int btn_wechat_logout = 0x7f0a005d;
        public static final int button = 0x7f0a000a;
        public static final int button_choose_contact = 0x7f0a0019;
        public static final int button_do_nothing = 0x7f0a001a;
        public static final int button_make_default = 0x7f0a0018;
        public static final int cancel = 0x7f0a017e;
        public static final int cancelBtn = 0x7f0a00b7;
        public static final int cancel_following_image = 0x7f0a0082;
        public static final int center = 0x7f0a000f;
        public static final int change_city_button = 0x7f0a002b;
        public static final int channel_program_playing_button = 0x7f0a0013;
        public static final int chek_newest_version = 0x7f0a015d;
        public static final int city_name = 0x7f0a002c;
        public static final int clear_cache_layout = 0x7f0a00aa;
        public static final int com_facebook_body_frame = 0x7f0a001d;
        public static final int com_facebook_button_xout = 0x7f0a001f;
        public static final int com_facebook_fragment_container = 0x7f0a001b;
        public static final int com_facebook_login_activity_progress_bar = 0x7f0a001c;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0021;
        public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a0020;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a001e;
        public static final int comment_number = 0x7f0a01be;
        public static final int comment_number_layout = 0x7f0a01bd;
        public static final int comment_text = 0x7f0a01b9;
        public static final int contentBtnLayout = 0x7f0a00b6;
        public static final int contentEdit = 0x7f0a00be;
        public static final int contentLayout = 0x7f0a00b5;
        public static final int content_text = 0x7f0a01c0;
        public static final int cover = 0x7f0a007c;
        public static final int cover_icon = 0x7f0a003f;
        public static final int cover_image = 0x7f0a01ae;
        public static final int current_time = 0x7f0a01b1;
        public static final int current_time_text = 0x7f0a016d;
        public static final int danqu_button = 0x7f0a016f;
        public static final int datepicker = 0x7f0a0022;
        public static final int delete_image = 0x7f0a01c3;
        public static final int des = 0x7f0a007d;
        public static final int des_text = 0x7f0a003c;
        public static final int dingyue_button = 0x7f0a0167;
        public static final int dingyue_cover1 = 0x7f0a0070;
        public static final int dingyue_cover2 = 0x7f0a0074;
        public static final int display_always = 0x7f0a0001;
        public static final int download_button = 0x7f0a0046;
        public static final int download_image = 0x7f0a0168;
        public static final int download_number_text = 0x7f0a007e;
        public static final int download_progress_text = 0x7f0a0173;
        public static final int ed_real_name = 0x7f0a0092;
        public static final int edit_text = 0x7f0a0090;
        public static final int endmarker = 0x7f0a0184;
        public static final int endtext = 0x7f0a0199;
        public static final int entry_app = 0x7f0a002a;
        public static final int et_age = 0x7f0a017b;
        public static final int et_name = 0x7f0a017a;
        public static final int et_opinion = 0x7f0a0026;
        public static final int et_phone = 0x7f0a017d;
        public static final int et_sex = 0x7f0a017c;
        public static final int et_work_name = 0x7f0a0179;
        public static final int exit_app_button = 0x7f0a00b0;
        public static final int fans_number_text = 0x7f0a0157;
        public static final int fav_button = 0x7f0a004a;
        public static final int ffwd = 0x7f0a0189;
        public static final int find_password = 0x7f0a0056;
        public static final int fl_my_wei_listen_content = 0x7f0a0087;
        public static final int fl_sound_record_edit = 0x7f0a0174;
        public static final int following_image = 0x7f0a0080;
        public static final int following_number_text = 0x7f0a0156;
        public static final int get_code_text = 0x7f0a00a0;
        public static final int gi_downloading = 0x7f0a0172;
        public static final int go_to_button = 0x7f0a01b2;
        public static final int guanzhu_image = 0x7f0a0153;
        public static final int guide_pager = 0x7f0a0028;
        public static final int half_textview = 0x7f0a00b4;
        public static final int hand_list_view = 0x7f0a0039;
        public static final int header = 0x7f0a0107;
        public static final int help_feedback_layout = 0x7f0a00ac;
        public static final int hot_bang_bg = 0x7f0a01cd;
        public static final int huodong_cover = 0x7f0a003b;
        public static final int image_view = 0x7f0a0064;
        public static final int index_gui_pic1 = 0x7f0a005f;
        public static final int index_gui_pic2 = 0x7f0a0061;
        public static final int index_gui_pic3 = 0x7f0a0063;
        public static final int index_icon = 0x7f0a01a2;
        public static final int index_layout = 0x7f0a01a1;
        public static final int info = 0x7f0a0185;
        public static final int info_text = 0x7f0a0165;
        public static final int inline = 0x7f0a000d;
        public static final int input_code_layout = 0x7f0a00a2;
        public static final int input_code_text = 0x7f0a00a3;
        public static final int input_password_layout = 0x7f0a0053;
        public static final int input_password_text = 0x7f0a0054;
        public static final int input_phone_number_layout = 0x7f0a0051;
        public static final int input_phone_number_text = 0x7f0a0052;
        public static final int introduce_text = 0x7f0a009d;
        public static final int iv_agree_image = 0x7f0a00a5;
        public static final int iv_help = 0x7f0a0190;
        public static final int iv_record_image_anim = 0x7f0a0192;
        public static final int iv_recording_studio = 0x7f0a0160;
        public static final int iv_ripple = 0x7f0a0193;
        public static final int iv_say = 0x7f0a01bb;
        public static final int iv_share = 0x7f0a016a;
        public static final int iv_works = 0x7f0a00c2;
        public static final int large = 0x7f0a0003;
        public static final int left = 0x7f0a0010;
        public static final int line_layout = 0x7f0a0154;
        public static final int listView = 0x7f0a00e7;
        public static final int little_friend_circle_guide = 0x7f0a0062;
        public static final int little_friends_circle_button1 = 0x7f0a002d;
        public static final int little_friends_circle_button2 = 0x7f0a002f;
        public static final int little_friends_circle_button3 = 0x7f0a0031;
        public static final int little_friends_circle_list_view = 0x7f0a0033;
        public static final int little_partner_list_view = 0x7f0a003d;
        public static final int ll_comment = 0x7f0a01b8;
        public static final int ll_editTime = 0x7f0a0197;
        public static final int ll_feedback = 0x7f0a00ad;
        public static final int ll_item = 0x7f0a0079;
        public static final int ll_loadingProgress = 0x7f0a015f;
        public static final int ll_real_name = 0x7f0a0091;
        public static final int ll_recordTime = 0x7f0a0194;
        public static final int ll_user_agreement = 0x7f0a00a4;
        public static final int load_more_footer = 0x7f0a004d;
        public static final int load_more_progressBar = 0x7f0a004e;
        public static final int loadingIv = 0x7f0a0024;
        public static final int loadingTv = 0x7f0a0025;
        public static final int location_layout = 0x7f0a0097;
        public static final int location_note_text = 0x7f0a008a;
        public static final int location_text = 0x7f0a0098;
        public static final int login_button = 0x7f0a0055;
        public static final int lyric_view = 0x7f0a01b3;
        public static final int mark_end = 0x7f0a018d;
        public static final int mark_start = 0x7f0a018c;
        public static final int messenger_send_button = 0x7f0a0066;
        public static final int min_view = 0x7f0a01c1;
        public static final int mine_list_view = 0x7f0a0068;
        public static final int modify_button = 0x7f0a009b;
        public static final int mood_text = 0x7f0a006b;
        public static final int more_icon = 0x7f0a01c8;
        public static final int more_list_view = 0x7f0a01ad;
        public static final int my_collections_list_view = 0x7f0a006e;
        public static final int my_dingyues_list_view = 0x7f0a0015;
        public static final int my_downloads_list_view = 0x7f0a0016;
        public static final int my_fans_list_view = 0x7f0a007f;
        public static final int my_followings_list_view = 0x7f0a0081;
        public static final int name = 0x7f0a0169;
        public static final int name_text = 0x7f0a0034;
        public static final int name_text1 = 0x7f0a0072;
        public static final int name_text2 = 0x7f0a0076;
        public static final int never_display = 0x7f0a0002;
        public static final int newest_bang_bg = 0x7f0a01d1;
        public static final int newest_text = 0x7f0a003a;
        public static final int next_button = 0x7f0a0171;
        public static final int nick_name = 0x7f0a006a;
        public static final int nick_name1 = 0x7f0a01a5;
        public static final int nick_name2 = 0x7f0a01aa;
        public static final int nick_name_layout = 0x7f0a0093;
        public static final int nick_name_text = 0x7f0a0094;
        public static final int normal = 0x7f0a0004;
        public static final int note_layout = 0x7f0a0089;
        public static final int number_text = 0x7f0a0035;
        public static final int number_text1 = 0x7f0a0071;
        public static final int number_text2 = 0x7f0a0075;
        public static final int numbers_layout = 0x7f0a0155;
        public static final int ok_image = 0x7f0a01c5;
        /**
         * These interleave with the little_friends_circle_button entries. button1 is 0x7f0a002d,
         * online_number1 0x7f0a002e, button2 0x7f0a002f, and so on up to online_number3 at
         * 0x7f0a0032. Adding 1 to online_number1 gives a button, not online_number2.
         */
        public static final int online_number1 = 0x7f0a002e;
        public static final int online_number2 = 0x7f0a0030;
        public static final int online_number3 = 0x7f0a0032;
        public static final int open_graph = 0x7f0a0006;
        public static final int page = 0x7f0a0007;
        public static final int partner_title_text = 0x7f0a003e;
        public static final int personal_info_layout = 0x7f0a00a7;
        public static final int photo_image = 0x7f0a01c6;
        public static final int pic_image = 0x7f0a0047;
        public static final int pics_layout = 0x7f0a0044;
        public static final int pics_scroll = 0x7f0a0043;
        public static final int picture_pager = 0x7f0a019e;
        public static final int pinglun_list_view = 0x7f0a01b7;
        /**
         * The five buttons hold consecutive values 0x7f0a00b8 to 0x7f0a00bc. sendBtn follows at
         * 0x7f0a00bd, so platform_btn1 + 5 is not a platform button.
         */
        public static final int platform_btn1 = 0x7f0a00b8;
        public static final int platform_btn2 = 0x7f0a00b9;
        public static final int platform_btn3 = 0x7f0a00ba;
        public static final int platform_btn4 = 0x7f0a00bb;
        public static final int platform_btn5 = 0x7f0a00bc;
        public static final int play = 0x7f0a0186;
        public static final int play_button = 0x7f0a009c;
        public static final int play_button1 = 0x7f0a01a4;
        public static final int play_button2 = 0x7f0a01a9;
        public static final int play_image = 0x7f0a01b0;
        public static final int play_list_view = 0x7f0a0048;
        public static final int play_number_text = 0x7f0a007a;
        public static final int play_progress_bar = 0x7f0a016c;
        public static final int play_title_text = 0x7f0a0049;
        public static final int prev_button = 0x7f0a0170;
        public static final int production_cover = 0x7f0a0159;
        public static final int production_cover1 = 0x7f0a01a3;
        public static final int production_cover2 = 0x7f0a01a8;
        public static final int production_name = 0x7f0a01c9;
        public static final int production_name1 = 0x7f0a01d2;
        public static final int production_name2 = 0x7f0a01d3;
        public static final int production_name_text = 0x7f0a01b6;
        public static final int progress_bar_parent = 0x7f0a0112;
        public static final int publish_button = 0x7f0a009e;
        public static final int pull_to_refresh_image = 0x7f0a012b;
        public static final int pull_to_refresh_progress = 0x7f0a012a;
        public static final int pull_to_refresh_text = 0x7f0a012c;
        public static final int pull_to_refresh_updated_at = 0x7f0a012d;
        public static final int qq_layout = 0x7f0a0059;
        public static final int recommend_bang_bg = 0x7f0a01cf;
        public static final int record_image = 0x7f0a01c4;
        public static final int record_play = 0x7f0a0195;
        public static final int record_progress_bar = 0x7f0a01c2;
        public static final int register_button = 0x7f0a0038;
        public static final int register_help_text = 0x7f0a00a6;
        public static final int register_new_user = 0x7f0a0057;
        public static final int report_button = 0x7f0a004c;
        public static final int rew = 0x7f0a0187;
        public static final int right = 0x7f0a0011;
        public static final int save = 0x7f0a017f;
        public static final int save_button = 0x7f0a0088;
        public static final int screen_snapshot_imageview = 0x7f0a00b1;
        public static final int scrshot_previewImg = 0x7f0a00b2;
        public static final int search_text = 0x7f0a00e6;
        public static final int section = 0x7f0a00e3;
        public static final int select_icon1 = 0x7f0a014f;
        public static final int select_icon2 = 0x7f0a0150;
        public static final int select_icon3 = 0x7f0a0151;
        public static final int select_image1 = 0x7f0a008b;
        public static final int select_image2 = 0x7f0a008d;
        public static final int select_image3 = 0x7f0a008f;
        /**
         * The layout and text entries interleave. select_layout1 is 0x7f0a0149, select_text1 is
         * 0x7f0a014a and select_layout2 is 0x7f0a014b, so one layout to the next is a step of 2.
         * By contrast, select_icon1 to select_icon3 (0x7f0a014f to 0x7f0a0151) step by 1.
         */
        public static final int select_layout1 = 0x7f0a0149;
        public static final int select_layout2 = 0x7f0a014b;
        public static final int select_layout3 = 0x7f0a014d;
        public static final int select_text1 = 0x7f0a014a;
        public static final int select_text2 = 0x7f0a014c;
        public static final int select_text3 = 0x7f0a014e;
        public static final int self_hot_bang = 0x7f0a01cc;
        public static final int self_newest_bang = 0x7f0a01d0;
        public static final int self_recommend_bang = 0x7f0a01ce;
        public static final int sendBtn = 0x7f0a00bd;
        public static final int send_button = 0x7f0a01ba;
        public static final int send_sms_image = 0x7f0a0083;
        public static final int settings_button = 0x7f0a0067;
        public static final int sex_layout = 0x7f0a0095;
        public static final int sex_text = 0x7f0a0036;
        public static final int shanghai_layout = 0x7f0a008c;
        public static final int share_all_layout = 0x7f0a01bf;
        public static final int shot_image = 0x7f0a01c7;
        public static final int sign_layout = 0x7f0a0099;
        public static final int sign_text = 0x7f0a009a;
        public static final int slideBar = 0x7f0a00e8;
        public static final int small = 0x7f0a0005;
        public static final int small_paint_book_list_view = 0x7f0a0084;
        public static final int standard = 0x7f0a000b;
        public static final int start_pager = 0x7f0a00bf;
        public static final int startmarker = 0x7f0a0183;
        public static final int starttext = 0x7f0a0198;
        public static final int studio_edit = 0x7f0a0180;
        public static final int studio_record = 0x7f0a0191;
        public static final int swipe_container = 0x7f0a019a;
        public static final int switch_button = 0x7f0a00a9;
        public static final int text_view = 0x7f0a0065;
        public static final int time_text = 0x7f0a01af;
        public static final int time_text1 = 0x7f0a01ca;
        public static final int time_text2 = 0x7f0a01cb;
        public static final int timepicker = 0x7f0a0023;
        public static final int title = 0x7f0a00e4;
        public static final int toolbar_layout = 0x7f0a00b3;
        public static final int top = 0x7f0a000e;
        public static final int total_time_text = 0x7f0a016e;
        public static final int tv_countdown = 0x7f0a00a1;
        public static final int tv_deatils = 0x7f0a004b;
        public static final int tv_delete = 0x7f0a007b;
        public static final int tv_dingyue = 0x7f0a0085;
        public static final int tv_download = 0x7f0a0086;
        public static final int tv_jump = 0x7f0a00c3;
        public static final int tv_more = 0x7f0a019f;
        public static final int tv_no_data = 0x7f0a0014;
        public static final int tv_play_key = 0x7f0a0177;
        public static final int tv_record_key = 0x7f0a0176;
        public static final int tv_record_time = 0x7f0a0196;
        public static final int tv_sound_edit_key = 0x7f0a0175;
        public static final int tv_stopPlay_key = 0x7f0a0178;
        public static final int tv_titlebar = 0x7f0a009f;
        public static final int tv_version = 0x7f0a0029;
        public static final int type_icon = 0x7f0a006c;
        public static final int type_name = 0x7f0a006d;
        public static final int umeng_socialize_action_comment_im = 0x7f0a00d4;
        public static final int umeng_socialize_action_comment_tv = 0x7f0a00d5;
        public static final int umeng_socialize_action_like_tv = 0x7f0a00d9;
        public static final int umeng_socialize_action_pv_im = 0x7f0a00e1;
        public static final int umeng_socialize_action_pv_tv = 0x7f0a00e2;
        public static final int umeng_socialize_action_share_im = 0x7f0a00dc;
        public static final int umeng_socialize_action_share_tv = 0x7f0a00dd;
        public static final int umeng_socialize_action_user_center_im = 0x7f0a00df;
        public static final int umeng_socialize_action_user_center_tv = 0x7f0a00e0;
        public static final int umeng_socialize_alert_body = 0x7f0a00eb;
        public static final int umeng_socialize_alert_button = 0x7f0a00ed;
        public static final int umeng_socialize_alert_footer = 0x7f0a00ec;
        public static final int umeng_socialize_avatar_imv = 0x7f0a00c9;
        public static final int umeng_socialize_bind_cancel = 0x7f0a00f4;
        public static final int umeng_socialize_bind_douban = 0x7f0a00f2;
        public static final int umeng_socialize_bind_no_tip = 0x7f0a00f3;
        public static final int umeng_socialize_bind_qzone = 0x7f0a00ee;
        public static final int umeng_socialize_bind_renren = 0x7f0a00f1;
        public static final int umeng_socialize_bind_sina = 0x7f0a00f0;
        public static final int umeng_socialize_bind_tel = 0x7f0a00ef;
        public static final int umeng_socialize_comment_avatar = 0x7f0a00f7;
        public static final int umeng_socialize_comment_bt = 0x7f0a00d3;
        public static final int umeng_socialize_comment_item = 0x7f0a00f5;
        public static final int umeng_socialize_comment_item_content = 0x7f0a00f9;
        public static final int umeng_socialize_comment_item_has_location = 0x7f0a00fb;
        public static final int umeng_socialize_comment_item_name = 0x7f0a00f8;
        public static final int umeng_socialize_comment_item_profile_gp = 0x7f0a00f6;
        public static final int umeng_socialize_comment_item_time = 0x7f0a00fa;
        public static final int umeng_socialize_comment_list = 0x7f0a0105;
        public static final int umeng_socialize_comment_list_progress = 0x7f0a0106;
        public static final int umeng_socialize_comment_more_root = 0x7f0a00ff;
        public static final int umeng_socialize_comment_write = 0x7f0a0104;
        public static final int umeng_socialize_content = 0x7f0a0100;
        public static final int umeng_socialize_divider = 0x7f0a0147;
        public static final int umeng_socialize_first_area = 0x7f0a010a;
        public static final int umeng_socialize_first_area_title = 0x7f0a0109;
        public static final int umeng_socialize_follow = 0x7f0a010f;
        public static final int umeng_socialize_follow_check = 0x7f0a0110;
        public static final int umeng_socialize_follow_layout = 0x7f0a0121;
        public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0a010d;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0a00cb;
        public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0a00cd;
        public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0a00cc;
        public static final int umeng_socialize_funcation_area = 0x7f0a00d2;
        public static final int umeng_socialize_ic = 0x7f0a013b;
        public static final int umeng_socialize_icon = 0x7f0a0144;
        public static final int umeng_socialize_info = 0x7f0a00fe;
        public static final int umeng_socialize_like_bt = 0x7f0a00d6;
        public static final int umeng_socialize_like_bt_progress = 0x7f0a00da;
        public static final int umeng_socialize_like_bt_show = 0x7f0a00d7;
        public static final int umeng_socialize_like_icon = 0x7f0a00d8;
        public static final int umeng_socialize_line_edit = 0x7f0a0103;
        public static final int umeng_socialize_line_serach = 0x7f0a00e5;
        public static final int umeng_socialize_list_fds = 0x7f0a00c6;
        public static final int umeng_socialize_list_fds_root = 0x7f0a00c8;
        public static final int umeng_socialize_list_progress = 0x7f0a00c7;
        public static final int umeng_socialize_list_recently_fds_root = 0x7f0a00c5;
        public static final int umeng_socialize_load_error = 0x7f0a0139;
        public static final int umeng_socialize_location_ic = 0x7f0a0117;
        public static final int umeng_socialize_location_progressbar = 0x7f0a0118;
        public static final int umeng_socialize_loginAddr = 0x7f0a0140;
        public static final int umeng_socialize_loginButton = 0x7f0a013f;
        public static final int umeng_socialize_loginNm = 0x7f0a013d;
        public static final int umeng_socialize_login_switch = 0x7f0a013e;
        public static final int umeng_socialize_map = 0x7f0a00fc;
        public static final int umeng_socialize_map_invisable = 0x7f0a00fd;
        public static final int umeng_socialize_msg = 0x7f0a0145;
        public static final int umeng_socialize_pb = 0x7f0a0102;
        public static final int umeng_socialize_platforms_lv = 0x7f0a00d0;
        public static final int umeng_socialize_platforms_lv_second = 0x7f0a00d1;
        public static final int umeng_socialize_post_comment_bottom_area = 0x7f0a0114;
        public static final int umeng_socialize_post_comment_edittext = 0x7f0a011a;
        public static final int umeng_socialize_post_comment_fetch_img = 0x7f0a011b;
        public static final int umeng_socialize_post_comment_location = 0x7f0a0115;
        public static final int umeng_socialize_post_comment_previewImg = 0x7f0a0116;
        public static final int umeng_socialize_post_comment_titlebar = 0x7f0a0113;
        public static final int umeng_socialize_post_cws_ic = 0x7f0a011c;
        public static final int umeng_socialize_post_cws_selected = 0x7f0a011d;
        public static final int umeng_socialize_post_fetch_image = 0x7f0a0129;
        public static final int umeng_socialize_post_ws_area = 0x7f0a0119;
        public static final int umeng_socialize_progress = 0x7f0a00e9;
        public static final int umeng_socialize_second_area = 0x7f0a010c;
        public static final int umeng_socialize_second_area_title = 0x7f0a010b;
        public static final int umeng_socialize_share_area = 0x7f0a0141;
        public static final int umeng_socialize_share_at = 0x7f0a0123;
        public static final int umeng_socialize_share_bottom_area = 0x7f0a0120;
        public static final int umeng_socialize_share_bt = 0x7f0a00db;
        public static final int umeng_socialize_share_config_area = 0x7f0a0143;
        public static final int umeng_socialize_share_edittext = 0x7f0a0127;
        public static final int umeng_socialize_share_info = 0x7f0a00cf;
        public static final int umeng_socialize_share_location = 0x7f0a0122;
        public static final int umeng_socialize_share_previewImg = 0x7f0a0124;
        public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0a0126;
        public static final int umeng_socialize_share_previewImg_remove = 0x7f0a0125;
        public static final int umeng_socialize_share_root = 0x7f0a011e;
        public static final int umeng_socialize_share_titlebar = 0x7f0a011f;
        public static final int umeng_socialize_share_tv = 0x7f0a0142;
        public static final int umeng_socialize_share_word_num = 0x7f0a0128;
        public static final int umeng_socialize_shareboard_image = 0x7f0a012e;
        public static final int umeng_socialize_shareboard_pltform_name = 0x7f0a012f;
        public static final int umeng_socialize_spinner_img = 0x7f0a0130;
        public static final int umeng_socialize_spinner_txt = 0x7f0a0131;
        public static final int umeng_socialize_switcher = 0x7f0a00c4;
        public static final int umeng_socialize_text = 0x7f0a0101;
        public static final int umeng_socialize_text_view = 0x7f0a00ca;
        public static final int umeng_socialize_tipinfo = 0x7f0a00ea;
        public static final int umeng_socialize_title = 0x7f0a00ce;
        public static final int umeng_socialize_title_bar_leftBt = 0x7f0a0132;
        public static final int umeng_socialize_title_bar_middleTv = 0x7f0a0133;
        public static final int umeng_socialize_title_bar_middle_tab = 0x7f0a0134;
        public static final int umeng_socialize_title_bar_rightBt = 0x7f0a0137;
        public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0a0138;
        public static final int umeng_socialize_title_middle_left = 0x7f0a0135;
        public static final int umeng_socialize_title_middle_right = 0x7f0a0136;
        public static final int umeng_socialize_title_tv = 0x7f0a013c;
        public static final int umeng_socialize_titlebar = 0x7f0a010e;
        public static final int umeng_socialize_toggle = 0x7f0a0146;
        public static final int umeng_socialize_ucenter_info = 0x7f0a013a;
        public static final int umeng_socialize_user_center_bt = 0x7f0a00de;
        public static final int umeng_xp_ScrollView = 0x7f0a0108;
        public static final int unknown = 0x7f0a0008;
        public static final int user_nick_name = 0x7f0a0148;
        public static final int version_check = 0x7f0a00ae;
        public static final int version_text = 0x7f0a0017;
        public static final int waveform = 0x7f0a0182;
        public static final int webView = 0x7f0a0111;
        public static final int wei_listen_guide = 0x7f0a0060;
        public static final int wei_listen_list_view = 0x7f0a0161;
        public static final int wei_paint_guide = 0x7f0a005e;
        /**
         * The three lists hold consecutive values 0x7f0a019b to 0x7f0a019d. picture_pager follows
         * at 0x7f0a019e.
         */
        public static final int wei_paint_list_view1 = 0x7f0a019b;
        public static final int wei_paint_list_view2 = 0x7f0a019c;
        public static final int wei_paint_list_view3 = 0x7f0a019d;
        public static final int wei_paint_main_page_list_view = 0x7f0a0152;
        public static final int weibo_layout = 0x7f0a0058;
        public static final int weixin_layout = 0x7f0a005a;
        public static final int wifi_auto_cache_layout = 0x7f0a00a8;
        public static final int wv_web = 0x7f0a015e;
        public static final int zan_button = 0x7f0a015a;
        public static final int zan_cover = 0x7f0a015b;
        public static final int zan_number = 0x7f0a015c;
        public static final int zan_number1 = 0x7f0a01a7;
        public static final int zan_number2 = 0x7f0a01ac;
        public static final int zan_number_text = 0x7f0a0158;
        public static final int zoom_in = 0x7f0a018a;
        public static final int zoom_out = 0x7f0a018b;
    }

    /**
     * There are 136 entries covering 0x7f030000 to 0x7f030087. Unlike most classes here, line
     * order and value order agree: _mine_my_dingyues_activity is first at 0x7f030000 and
     * wei_paint_self_list_view_item is last at 0x7f030087.
     */
    public static final class layout {
        public static final int _mine_my_dingyues_activity = 0x7f030000;
        public static final int _mine_my_downloads_activity = 0x7f030001;
        public static final int about_activity = 0x7f030002;
        public static final int after_save_action = 0x7f030003;
        public static final int com_facebook_activity_layout = 0x7f030004;
        public static final int com_facebook_login_fragment = 0x7f030005;
        public static final int com_facebook_tooltip_bubble = 0x7f030006;
        public static final int common_datetime = 0x7f030007;
        public static final int custom_progress_dialog = 0x7f030008;
        public static final int feed_back_activity = 0x7f030009;
        public static final int guide_activity = 0x7f03000a;
        /**
         * The four pages hold consecutive values 0x7f03000b to 0x7f03000e, so guide_page_index0 +
         * i gives page i for i from 0 to 3. With i = 4 the sum reaches
         * little_friends_circle_activity instead.
         */
        public static final int guide_page_index0 = 0x7f03000b;
        public static final int guide_page_index1 = 0x7f03000c;
        public static final int guide_page_index2 = 0x7f03000d;
        public static final int guide_page_index3 = 0x7f03000e;
        public static final int little_friends_circle_activity = 0x7f03000f;
        public static final int little_friends_circle_activity_register_activity = 0x7f030010;
        public static final int little_friends_circle_hand_activity = 0x7f030011;
        public static final int little_friends_circle_list_view_item = 0x7f030012;
        public static final int little_friends_circle_little_partner_activity = 0x7f030013;
        public static final int little_friends_circle_little_partner_detail_activity = 0x7f030014;
        public static final int little_friends_circle_little_partner_detail_scroll_pic_item = 0x7f030015;
        public static final int little_friends_circle_little_partner_list_view_item = 0x7f030016;
        public static final int little_friends_circle_play_activity = 0x7f030017;
        public static final int little_friends_circle_play_detail_activity = 0x7f030018;
        public static final int load_more_footer = 0x7f030019;
        public static final int login_activity = 0x7f03001a;
        public static final int main_tab_activity = 0x7f03001b;
        public static final int main_tab_item = 0x7f03001c;
        public static final int messenger_button_send_blue_large = 0x7f03001d;
        public static final int messenger_button_send_blue_round = 0x7f03001e;
        public static final int messenger_button_send_blue_small = 0x7f03001f;
        public static final int messenger_button_send_white_large = 0x7f030020;
        public static final int messenger_button_send_white_round = 0x7f030021;
        public static final int messenger_button_send_white_small = 0x7f030022;
        public static final int mine_activity = 0x7f030023;
        public static final int mine_activity_list_view_header = 0x7f030024;
        public static final int mine_activity_list_view_item = 0x7f030025;
        public static final int mine_my_collections_activity = 0x7f030026;
        public static final int mine_my_dingyues_list_view_item = 0x7f030027;
        public static final int mine_my_downloads_album_detail_activity = 0x7f030028;
        public static final int mine_my_downloads_album_detail_list_view_item = 0x7f030029;
        public static final int mine_my_downloads_list_view_item = 0x7f03002a;
        public static final int mine_my_fans_activity = 0x7f03002b;
        public static final int mine_my_fans_list_view_item = 0x7f03002c;
        public static final int mine_my_followings_activity = 0x7f03002d;
        public static final int mine_my_followings_list_view_item = 0x7f03002e;
        public static final int mine_my_small_paint_book_activity = 0x7f03002f;
        public static final int mine_my_wei_listen_activity = 0x7f030030;
        public static final int mine_my_wei_listen_dingyue_fragment = 0x7f030031;
        public static final int mine_my_wei_listen_download_fragment = 0x7f030032;
        public static final int modify_location_activity = 0x7f030033;
        public static final int modify_nick_name_activity = 0x7f030034;
        public static final int personal_info_activity = 0x7f030035;
        public static final int publish_wei_paint_book_activity = 0x7f030036;
        public static final int register_new_user_activity = 0x7f030037;
        public static final int setting_activity = 0x7f030038;
        public static final int shake_umeng_socialize_scrshot_snapshot = 0x7f030039;
        public static final int shake_umeng_socialize_share_dlg = 0x7f03003a;
        public static final int start_activity = 0x7f03003b;
        /**
         * The six pages hold consecutive values 0x7f03003c to 0x7f030041, so start_page_index0 + i
         * gives page i for i from 0 to 5. With i = 6 the sum reaches umeng_bak_at_list
         * (0x7f030042).
         */
        public static final int start_page_index0 = 0x7f03003c;
        public static final int start_page_index1 = 0x7f03003d;
        public static final int start_page_index2 = 0x7f03003e;
        public static final int start_page_index3 = 0x7f03003f;
        public static final int start_page_index4 = 0x7f030040;
        public static final int start_page_index5 = 0x7f030041;
        public static final int umeng_bak_at_list = 0x7f030042;
        public static final int umeng_bak_at_list_item = 0x7f030043;
        public static final int umeng_bak_platform_item_simple = 0x7f030044;
        public static final int umeng_bak_platform_selector_dialog = 0x7f030045;
        public static final int umeng_socialize_actionbar = 0x7f030046;
        public static final int umeng_socialize_at_item = 0x7f030047;
        public static final int umeng_socialize_at_overlay = 0x7f030048;
        public static final int umeng_socialize_at_view = 0x7f030049;
        public static final int umeng_socialize_base_alert_dialog = 0x7f03004a;
        public static final int umeng_socialize_base_alert_dialog_button = 0x7f03004b;
        public static final int umeng_socialize_bind_select_dialog = 0x7f03004c;
        public static final int umeng_socialize_comment_content = 0x7f03004d;
        public static final int umeng_socialize_comment_detail = 0x7f03004e;
        public static final int umeng_socialize_comment_detail_nomap = 0x7f03004f;
        public static final int umeng_socialize_comment_item = 0x7f030050;
        public static final int umeng_socialize_comment_more = 0x7f030051;
        public static final int umeng_socialize_comment_view = 0x7f030052;
        public static final int umeng_socialize_composer_header = 0x7f030053;
        public static final int umeng_socialize_facebook_login_activity_layout = 0x7f030054;
        public static final int umeng_socialize_failed_load_page = 0x7f030055;
        public static final int umeng_socialize_full_alert_dialog = 0x7f030056;
        public static final int umeng_socialize_full_alert_dialog_item = 0x7f030057;
        public static final int umeng_socialize_full_curtain = 0x7f030058;
        public static final int umeng_socialize_oauth_dialog = 0x7f030059;
        public static final int umeng_socialize_post_comment = 0x7f03005a;
        public static final int umeng_socialize_post_comment_platform = 0x7f03005b;
        public static final int umeng_socialize_post_share = 0x7f03005c;
        public static final int umeng_socialize_pull_to_refresh_header = 0x7f03005d;
        public static final int umeng_socialize_shareboard_item = 0x7f03005e;
        public static final int umeng_socialize_simple_spinner_item = 0x7f03005f;
        public static final int umeng_socialize_titile_bar = 0x7f030060;
        public static final int umeng_socialize_titile_bar_comment = 0x7f030061;
        public static final int umeng_socialize_ucenter = 0x7f030062;
        public static final int umeng_socialize_ucenter_platform_item = 0x7f030063;
        public static final int user_wei_paint_main_page_activity = 0x7f030064;
        public static final int user_wei_paint_main_page_list_view_header = 0x7f030065;
        public static final int user_wei_paint_main_page_list_view_item = 0x7f030066;
        public static final int version_check = 0x7f030067;
        public static final int webview_activity = 0x7f030068;
        public static final int wei_listen_activity = 0x7f030069;
        public static final int wei_listen_album_detail_activity = 0x7f03006a;
        public static final int wei_listen_album_detail_list_view_header = 0x7f03006b;
        public static final int wei_listen_album_detail_list_view_item = 0x7f03006c;
        public static final int wei_listen_list_view_item = 0x7f03006d;
        public static final int wei_listen_playing_activity = 0x7f03006e;
        public static final int wei_listen_recording_studio_activity = 0x7f03006f;
        public static final int wei_listen_recording_studio_after_save_action = 0x7f030070;
        public static final int wei_listen_recording_studio_file_save = 0x7f030071;
        public static final int wei_listen_recording_studio_fragmnet_sound_editor = 0x7f030072;
        public static final int wei_listen_recording_studio_sound_editor = 0x7f030073;
        public static final int wei_paint_activity = 0x7f030074;
        public static final int wei_paint_look_list_view_header = 0x7f030075;
        public static final int wei_paint_look_list_view_header_index_item = 0x7f030076;
        public static final int wei_paint_look_list_view_item = 0x7f030077;
        public static final int wei_paint_look_list_view_view_pager_item = 0x7f030078;
        public static final int wei_paint_look_more_list_activity = 0x7f030079;
        public static final int wei_paint_look_more_list_view_item = 0x7f03007a;
        public static final int wei_paint_playing_activity = 0x7f03007b;
        public static final int wei_paint_production_detail_activity = 0x7f03007c;
        public static final int wei_paint_production_detail_list_view_header = 0x7f03007d;
        public static final int wei_paint_production_detail_list_view_item = 0x7f03007e;
        public static final int wei_paint_publish_record_activity = 0x7f03007f;
        public static final int wei_paint_publish_shot_activity = 0x7f030080;
        public static final int wei_paint_say_list_view_header = 0x7f030081;
        public static final int wei_paint_say_list_view_item = 0x7f030082;
        public static final int wei_paint_say_list_view_view_pager_item = 0x7f030083;
        public static final int wei_paint_say_more_list_activity = 0x7f030084;
        public static final int wei_paint_say_more_list_view_item = 0x7f030085;
        public static final int wei_paint_self_list_view_header = 0x7f030086;
        public static final int wei_paint_self_list_view_item = 0x7f030087;
    }

    /**
     * This is the only entry with the 0x05 byte. Its value, 0x7f050000, is entry 0 of that byte.
     */
    public static final class raw {
        public static final int shake_sound = 0x7f050000;
    }

    /**
     * There are 311 constants against the span 0x7f060000 to 0x7f060136, which is also 311 values.
     * Several names are shared with Id but hold different numbers. Examples are play, ffwd,
     * zoom_in, zoom_out, save_button and app_name; Strings.play is 0x7f060107, while Id.play is
     * 0x7f0a0186.
     */
    public static final class string {
        public static final int about_text = 0x7f060112;
        public static final int about_title = 0x7f060111;
        public static final int alert_no_button = 0x7f06011e;
        public static final int alert_ok_button = 0x7f06011c;
        public static final int alert_title_failure = 0x7f06011b;
        public static final int alert_title_success = 0x7f06011a;
        public static final int alert_yes_button = 0x7f06011d;
        public static final int app_name = 0x7f060074;
        public static final int artist_name = 0x7f060126;
        public static final int bad_extension_error = 0x7f060118;
        public static final int cancel_button_text = 0x7f06007d;
        public static final int choose_contact_ringtone_button = 0x7f06012e;
        public static final int com_facebook_dialogloginactivity_ok_button = 0x7f060011;
        public static final int com_facebook_image_download_unknown_error = 0x7f06000d;
        public static final int com_facebook_internet_permission_error_message = 0x7f06000b;
        public static final int com_facebook_internet_permission_error_title = 0x7f06000a;
        public static final int com_facebook_like_button_liked = 0x7f060001;
        public static final int com_facebook_like_button_not_liked = 0x7f060000;
        public static final int com_facebook_loading = 0x7f060009;
        public static final int com_facebook_loginview_cancel_action = 0x7f060008;
        public static final int com_facebook_loginview_log_in_button = 0x7f060003;
        public static final int com_facebook_loginview_log_in_button_long = 0x7f060004;
        public static final int com_facebook_loginview_log_out_action = 0x7f060007;
        public static final int com_facebook_loginview_log_out_button = 0x7f060002;
        public static final int com_facebook_loginview_logged_in_as = 0x7f060005;
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f060006;
        public static final int com_facebook_requesterror_password_changed = 0x7f060012;
        public static final int com_facebook_requesterror_permissions = 0x7f060014;
        public static final int com_facebook_requesterror_reconnect = 0x7f060013;
        public static final int com_facebook_send_button_text = 0x7f06000f;
        public static final int com_facebook_share_button_text = 0x7f06000e;
        public static final int com_facebook_tooltip_default = 0x7f06000c;
        public static final int default_ringtone_success_message = 0x7f060130;
        public static final int delete_tmp_error = 0x7f0600ff;
        public static final int do_nothing_with_ringtone_button = 0x7f06012f;
        public static final int edit_intent = 0x7f06010f;
        public static final int end_label = 0x7f06010e;
        public static final int end_marker = 0x7f060105;
        public static final int error_server_prompt = 0x7f060131;
        public static final int exit_app_note = 0x7f06007e;
        public static final int ffwd = 0x7f060109;
        public static final int file_save_button_cancel = 0x7f060120;
        public static final int file_save_button_save = 0x7f06011f;
        public static final int flickr_content = 0x7f060017;
        public static final int flickr_no_client = 0x7f060016;
        public static final int flickr_no_content = 0x7f060018;
        public static final int flickr_showword = 0x7f060015;
        public static final int foursquare_content = 0x7f06001b;
        public static final int foursquare_no_client = 0x7f06001a;
        public static final int foursquare_showword = 0x7f060019;
        public static final int kakao_content = 0x7f06001e;
        public static final int kakao_no_client = 0x7f06001d;
        public static final int kakao_no_content = 0x7f06001f;
        public static final int kakao_showword = 0x7f06001c;
        public static final int line_content = 0x7f060025;
        public static final int line_no_client = 0x7f060024;
        public static final int line_no_content = 0x7f060026;
        public static final int line_showword = 0x7f060023;
        public static final int linkedin_content = 0x7f060029;
        public static final int linkedin_no_client = 0x7f060028;
        public static final int linkedin_showword = 0x7f060027;
        public static final int little_friends_circle_activity_city_shanghai = 0x7f060088;
        public static final int little_friends_circle_activity_newest_huodong = 0x7f06008c;
        public static final int little_friends_circle_activity_title = 0x7f060087;
        public static final int little_friends_circle_activity_type1 = 0x7f060089;
        public static final int little_friends_circle_activity_type2 = 0x7f06008a;
        public static final int little_friends_circle_activity_type3 = 0x7f06008b;
        public static final int little_friends_circle_already_report_button_text = 0x7f0600da;
        public static final int little_friends_circle_app_des_text = 0x7f0600dc;
        public static final int little_friends_circle_download_button_text = 0x7f0600db;
        public static final int little_friends_circle_report_button_text = 0x7f0600d9;
        public static final int little_friends_circle_report_note_text = 0x7f0600d8;
        public static final int little_friends_circle_report_type_text = 0x7f0600d7;
        public static final int login_activity_find_password_text = 0x7f0600c7;
        public static final int login_activity_input_password_hint_text = 0x7f0600c5;
        public static final int login_activity_input_phone_number_hint_text = 0x7f0600c4;
        public static final int login_activity_login_button_text = 0x7f0600c6;
        public static final int login_activity_qq_login_text = 0x7f0600cb;
        public static final int login_activity_register_new_user_text = 0x7f0600c8;
        public static final int login_activity_sina_weibo_text = 0x7f0600ca;
        public static final int login_activity_title_text = 0x7f0600c3;
        public static final int login_activity_user_other_login_type_text = 0x7f0600c9;
        public static final int login_activity_weixin_login_text = 0x7f0600cc;
        public static final int main_tab_little_friend_circle = 0x7f06007a;
        public static final int main_tab_mine = 0x7f06007b;
        public static final int main_tab_wei_listen = 0x7f060079;
        public static final int main_tab_wei_paint = 0x7f060078;
        public static final int make_default_ringtone_button = 0x7f06012d;
        public static final int menu_about = 0x7f060102;
        public static final int menu_reset = 0x7f060101;
        public static final int menu_save = 0x7f060100;
        public static final int menu_show_all_audio = 0x7f060103;
        public static final int messenger_send_button_text = 0x7f060010;
        public static final int mine_activity_my_collections = 0x7f060094;
        public static final int mine_activity_my_dingyue = 0x7f060090;
        public static final int mine_activity_my_downloads = 0x7f060093;
        public static final int mine_activity_my_fans = 0x7f060092;
        public static final int mine_activity_my_followings = 0x7f060091;
        public static final int mine_activity_my_small_paint_book = 0x7f06008f;
        public static final int mine_activity_my_wei_paint = 0x7f06008e;
        public static final int mine_activity_title = 0x7f06008d;
        public static final int mine_my_collections_activity_title = 0x7f060097;
        public static final int mine_my_dingyues_activity_dingyue_title = 0x7f06009f;
        public static final int mine_my_dingyues_activity_download_no_data_item = 0x7f06009e;
        public static final int mine_my_dingyues_activity_download_title = 0x7f0600a0;
        public static final int mine_my_dingyues_activity_no_data_item = 0x7f0600a1;
        public static final int mine_my_dingyues_activity_title = 0x7f06009d;
        public static final int mine_my_downloads_activity_title = 0x7f060098;
        public static final int mine_my_fans_activity_no_data_item = 0x7f06009a;
        public static final int mine_my_fans_activity_title = 0x7f060099;
        public static final int mine_my_followings_activity_no_data_item = 0x7f06009c;
        public static final int mine_my_followings_activity_title = 0x7f06009b;
        public static final int mine_my_small_paint_book_activity_title = 0x7f0600a2;
        public static final int mine_my_wei_paint_activity_title = 0x7f0600a3;
        public static final int modify_location_activity_title = 0x7f0600be;
        public static final int modify_location_beijing_text = 0x7f0600c2;
        public static final int modify_location_note_text = 0x7f0600c0;
        public static final int modify_location_save_text = 0x7f0600bf;
        public static final int modify_location_shanghai_text = 0x7f0600c1;
        public static final int modify_nick_name_activity_title = 0x7f0600bb;
        public static final int modify_nick_name_edit_text_hint = 0x7f0600bd;
        public static final int modify_nick_name_save_text = 0x7f0600bc;
        public static final int no_extension_error = 0x7f060117;
        public static final int no_space_error = 0x7f060128;
        public static final int no_unique_filename = 0x7f060127;
        public static final int ok_button_text = 0x7f06007c;
        public static final int personal_info_activity_age_item = 0x7f0600b9;
        public static final int personal_info_activity_avatar_item = 0x7f0600b4;
        public static final int personal_info_activity_location_item = 0x7f0600ba;
        public static final int personal_info_activity_nick_name_item = 0x7f0600b6;
        public static final int personal_info_activity_real_name_item = 0x7f0600b5;
        public static final int personal_info_activity_sex_item = 0x7f0600b8;
        public static final int personal_info_activity_sign_item = 0x7f0600b7;
        public static final int personal_info_activity_title = 0x7f0600b3;
        public static final int play = 0x7f060107;
        public static final int play_error = 0x7f060119;
        public static final int pocket_content = 0x7f06002c;
        public static final int pocket_no_client = 0x7f06002b;
        public static final int pocket_showword = 0x7f06002a;
        public static final int progress_dialog_loading = 0x7f060113;
        public static final int progress_dialog_saving = 0x7f060114;
        public static final int pull_to_refresh_pull_label = 0x7f06002d;
        public static final int pull_to_refresh_refreshing_label = 0x7f06002f;
        public static final int pull_to_refresh_release_label = 0x7f06002e;
        public static final int pull_to_refresh_tap_label = 0x7f060030;
        public static final int read_error = 0x7f060116;
        public static final int record_error = 0x7f0600fe;
        public static final int register_activity_commit_button_text = 0x7f0600d2;
        public static final int register_activity_get_code_text = 0x7f0600d4;
        public static final int register_activity_input_code_hint_text = 0x7f0600d0;
        public static final int register_activity_input_password_hint_text = 0x7f0600cf;
        public static final int register_activity_input_phone_number_hint_text = 0x7f0600ce;
        public static final int register_activity_register_button_text = 0x7f0600d1;
        public static final int register_activity_register_help_text = 0x7f0600d3;
        public static final int register_activity_title_text = 0x7f0600cd;
        public static final int register_activity_user_agreement_agree_text = 0x7f0600d5;
        public static final int register_activity_user_agreement_statement_text = 0x7f0600d6;
        public static final int register_dialog_message_text = 0x7f0600f6;
        public static final int register_fail_find_message_text = 0x7f0600fb;
        public static final int register_fail_message_text = 0x7f0600fa;
        public static final int register_input_code_not_empty_text = 0x7f0600f9;
        public static final int register_input_password_not_empty_text = 0x7f0600f8;
        public static final int register_input_phone_number_not_empty_text = 0x7f0600f7;
        public static final int register_success_find_message_text = 0x7f0600fd;
        public static final int register_success_message_text = 0x7f0600fc;
        public static final int rewind = 0x7f060106;
        public static final int save_button = 0x7f06010c;
        public static final int save_success_message = 0x7f06012a;
        public static final int server_later = 0x7f060133;
        public static final int server_never = 0x7f060134;
        public static final int server_prompt = 0x7f060135;
        public static final int server_title = 0x7f060136;
        public static final int server_yes = 0x7f060132;
        public static final int set_default_notification = 0x7f06012b;
        public static final int setting_about_wei_listen_des = 0x7f0600ac;
        public static final int setting_about_wei_listen_info = 0x7f0600ad;
        public static final int setting_about_wei_listen_item = 0x7f0600aa;
        public static final int setting_about_wei_listen_version = 0x7f0600ab;
        public static final int setting_account_and_safe_item = 0x7f0600a8;
        public static final int setting_activity_title = 0x7f0600a4;
        public static final int setting_clear_cache_item = 0x7f0600a7;
        public static final int setting_exit_app_button_title = 0x7f0600b2;
        public static final int setting_feed_back_confirm_commit = 0x7f0600b1;
        public static final int setting_feed_back_item = 0x7f0600af;
        public static final int setting_feed_back_paragraph = 0x7f0600b0;
        public static final int setting_help_feedback_item = 0x7f0600a9;
        public static final int setting_personal_info_item = 0x7f0600a5;
        public static final int setting_version_check_item = 0x7f0600ae;
        public static final int setting_wifi_auto_cache_item = 0x7f0600a6;
        public static final int start_label = 0x7f06010d;
        public static final int start_marker = 0x7f060104;
        public static final int start_page_listen_note = 0x7f060077;
        public static final int start_page_paint_listen = 0x7f060075;
        public static final int start_page_paint_note = 0x7f060076;
        public static final int stop = 0x7f060108;
        public static final int time_seconds = 0x7f060110;
        public static final int too_small_error = 0x7f060129;
        public static final int tumblr_content = 0x7f06006a;
        public static final int tumblr_no_client = 0x7f060069;
        public static final int tumblr_no_content = 0x7f06006b;
        public static final int tumblr_showword = 0x7f060068;
        public static final int type_alarm = 0x7f060123;
        public static final int type_label = 0x7f060121;
        public static final int type_music = 0x7f060122;
        public static final int type_notification = 0x7f060124;
        public static final int type_ringtone = 0x7f060125;
        public static final int umeng_example_home_btn_plus = 0x7f060061;
        public static final int umeng_socialize_back = 0x7f060034;
        public static final int umeng_socialize_cancel_btn_str = 0x7f060064;
        public static final int umeng_socialize_comment = 0x7f060032;
        public static final int umeng_socialize_comment_detail = 0x7f060033;
        public static final int umeng_socialize_content_hint = 0x7f060063;
        public static final int umeng_socialize_friends = 0x7f060036;
        public static final int umeng_socialize_img_des = 0x7f060066;
        public static final int umeng_socialize_laiwang_default_content = 0x7f060022;
        public static final int umeng_socialize_login = 0x7f060041;
        public static final int umeng_socialize_login_qq = 0x7f060040;
        public static final int umeng_socialize_msg_hor = 0x7f06003c;
        public static final int umeng_socialize_msg_min = 0x7f06003b;
        public static final int umeng_socialize_msg_sec = 0x7f06003a;
        public static final int umeng_socialize_near_At = 0x7f060035;
        public static final int umeng_socialize_network_break_alert = 0x7f060031;
        public static final int umeng_socialize_send = 0x7f060037;
        public static final int umeng_socialize_send_btn_str = 0x7f060065;
        public static final int umeng_socialize_share = 0x7f060067;
        public static final int umeng_socialize_share_content = 0x7f06003f;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f060060;
        public static final int umeng_socialize_text_authorize = 0x7f060043;
        public static final int umeng_socialize_text_choose_account = 0x7f060042;
        public static final int umeng_socialize_text_comment_hint = 0x7f060047;
        public static final int umeng_socialize_text_douban_key = 0x7f06005d;
        public static final int umeng_socialize_text_friend_list = 0x7f060048;
        public static final int umeng_socialize_text_laiwang_dynamic_key = 0x7f060021;
        public static final int umeng_socialize_text_laiwang_key = 0x7f060020;
        public static final int umeng_socialize_text_loading_message = 0x7f060057;
        public static final int umeng_socialize_text_login_fail = 0x7f060046;
        public static final int umeng_socialize_text_qq_key = 0x7f06005a;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f06005b;
        public static final int umeng_socialize_text_renren_key = 0x7f06005c;
        public static final int umeng_socialize_text_sina_key = 0x7f060059;
        public static final int umeng_socialize_text_tencent_key = 0x7f060058;
        public static final int umeng_socialize_text_tencent_no_connection = 0x7f06004a;
        public static final int umeng_socialize_text_tencent_no_install = 0x7f06004d;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f06004b;
        public static final int umeng_socialize_text_tencent_version_no_match = 0x7f06004c;
        public static final int umeng_socialize_text_ucenter = 0x7f060045;
        public static final int umeng_socialize_text_unauthorize = 0x7f060044;
        public static final int umeng_socialize_text_visitor = 0x7f060049;
        public static final int umeng_socialize_text_waitting = 0x7f06004e;
        public static final int umeng_socialize_text_waitting_message = 0x7f060056;
        public static final int umeng_socialize_text_waitting_qq = 0x7f060053;
        public static final int umeng_socialize_text_waitting_qzone = 0x7f060054;
        public static final int umeng_socialize_text_waitting_redirect = 0x7f060055;
        public static final int umeng_socialize_text_waitting_share = 0x7f060062;
        public static final int umeng_socialize_text_waitting_weixin = 0x7f06004f;
        public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f060050;
        public static final int umeng_socialize_text_waitting_yixin = 0x7f060051;
        public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f060052;
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f06005f;
        public static final int umeng_socialize_text_weixin_key = 0x7f06005e;
        public static final int umeng_socialize_tip_blacklist = 0x7f060038;
        public static final int umeng_socialize_tip_loginfailed = 0x7f060039;
        public static final int umeng_socialize_ucenter_login_title_guide = 0x7f06003d;
        public static final int umeng_socialize_ucenter_login_title_platform = 0x7f06003e;
        public static final int wei_listen_activity_title = 0x7f060086;
        public static final int wei_listen_playing_title_text = 0x7f0600dd;
        public static final int wei_listen_recording_radio_title = 0x7f0600f5;
        public static final int wei_paint_activity_tab_i_say = 0x7f060081;
        public static final int wei_paint_activity_tab_look_picture = 0x7f060080;
        public static final int wei_paint_activity_tab_myself_say = 0x7f060082;
        public static final int wei_paint_activity_title = 0x7f06007f;
        public static final int wei_paint_book_description_text = 0x7f0600f0;
        public static final int wei_paint_book_list_text = 0x7f0600f4;
        public static final int wei_paint_book_send_text = 0x7f0600f1;
        public static final int wei_paint_book_tab_text = 0x7f0600ef;
        public static final int wei_paint_input_comment_hint_text = 0x7f0600df;
        public static final int wei_paint_look_more_activity_title = 0x7f060095;
        public static final int wei_paint_playing_activity_add_into_small_paint_book_text = 0x7f0600ed;
        public static final int wei_paint_playing_activity_title_text = 0x7f0600eb;
        public static final int wei_paint_playing_activity_whole_button_text = 0x7f0600ec;
        public static final int wei_paint_production_detail_list_view_header_title_text = 0x7f0600f3;
        public static final int wei_paint_publish_record_input_info_hint_text = 0x7f0600f2;
        public static final int wei_paint_re_shot_text = 0x7f0600ee;
        public static final int wei_paint_say_more_activity_title = 0x7f060096;
        public static final int wei_paint_self_tab_hot_bang = 0x7f060083;
        public static final int wei_paint_self_tab_newest_bang = 0x7f060085;
        public static final int wei_paint_self_tab_recommend_bang = 0x7f060084;
        public static final int wei_paint_send_button_text = 0x7f0600de;
        public static final int wei_paint_share_cancel_text = 0x7f0600e1;
        public static final int wei_paint_share_email_text = 0x7f0600e8;
        public static final int wei_paint_share_more_text = 0x7f0600e9;
        public static final int wei_paint_share_qq_text = 0x7f0600e5;
        public static final int wei_paint_share_qq_zone_text = 0x7f0600e6;
        public static final int wei_paint_share_sina_weibo_text = 0x7f0600e2;
        public static final int wei_paint_share_tencent_weibo_text = 0x7f0600e7;
        public static final int wei_paint_share_title_text = 0x7f0600e0;
        public static final int wei_paint_share_weixin_friend_circle_text = 0x7f0600e4;
        public static final int wei_paint_share_weixin_good_friend_text = 0x7f0600e3;
        public static final int wei_paint_view_all_zan_text = 0x7f0600ea;
        public static final int what_to_do_with_ringtone = 0x7f06012c;
        public static final int whatsapp_content = 0x7f06006e;
        public static final int whatsapp_no_client = 0x7f06006d;
        public static final int whatsapp_no_content = 0x7f06006f;
        public static final int whatsapp_showword = 0x7f06006c;
        public static final int write_error = 0x7f060115;
        public static final int ynote_content = 0x7f060072;
        public static final int ynote_no_client = 0x7f060071;
        public static final int ynote_no_content = 0x7f060073;
        public static final int ynote_showword = 0x7f060070;
        public static final int zoom_in = 0x7f06010a;
        public static final int zoom_out = 0x7f06010b;
    }

    /**
     * There are 48 entries filling 0x7f090000 to 0x7f09002f, one each, in an order unrelated to
     * their values.
     */
    public static final class style {
        public static final int AnimTopDialog = 0x7f09002f;
        public static final int AudioFileInfoOverlayText = 0x7f090029;
        public static final int Dialog_Fullscreen = 0x7f090019;
        public static final int HorizontalDividerBottom = 0x7f09002e;
        public static final int HorizontalDividerTop = 0x7f09002d;
        /**
         * Entries are listed by name, so the MessengerButtonText group (0x7f09000e to 0x7f090014)
         * sits between MessengerButton (0x7f090007) and MessengerButton_Blue (0x7f090008). This
         * happens because 'T' sorts before '_'.
         */
        public static final int MessengerButton = 0x7f090007;
        public static final int MessengerButtonText = 0x7f09000e;
        public static final int MessengerButtonText_Blue = 0x7f09000f;
        public static final int MessengerButtonText_Blue_Large = 0x7f090010;
        public static final int MessengerButtonText_Blue_Small = 0x7f090011;
        public static final int MessengerButtonText_White = 0x7f090012;
        public static final int MessengerButtonText_White_Large = 0x7f090013;
        public static final int MessengerButtonText_White_Small = 0x7f090014;
        public static final int MessengerButton_Blue = 0x7f090008;
        public static final int MessengerButton_Blue_Large = 0x7f090009;
        public static final int MessengerButton_Blue_Small = 0x7f09000a;
        public static final int MessengerButton_White = 0x7f09000b;
        public static final int MessengerButton_White_Large = 0x7f09000c;
        public static final int MessengerButton_White_Small = 0x7f09000d;
        public static final int Notitle_Fullscreen = 0x7f09001a;
        public static final int Theme_UMDefault = 0x7f090024;
        public static final int Theme_UMDialog = 0x7f090023;
        public static final int ToolbarBackground = 0x7f09002a;
        public static final int VerticalDividerLeft = 0x7f09002b;
        public static final int VerticalDividerRight = 0x7f09002c;
        public static final int com_facebook_button = 0x7f090001;
        public static final int com_facebook_button_like = 0x7f090002;
        public static final int com_facebook_button_send = 0x7f090005;
        public static final int com_facebook_button_share = 0x7f090006;
        public static final int com_facebook_loginview_default_style = 0x7f090003;
        public static final int com_facebook_loginview_silver_style = 0x7f090004;
        public static final int lan_DialogWindowAnim = 0x7f090016;
        public static final int notitleDialog = 0x7f090018;
        public static final int publicloadingProgressStyle = 0x7f090028;
        public static final int scrshot_dlg_style = 0x7f090015;
        public static final int snapshotDialogWindowAnim = 0x7f090017;
        public static final int tooltip_bubble_text = 0x7f090000;
        public static final int umeng_socialize_action_bar_item_im = 0x7f09001c;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f09001d;
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f09001b;
        public static final int umeng_socialize_dialog_anim_fade = 0x7f090021;
        public static final int umeng_socialize_dialog_animations = 0x7f090020;
        public static final int umeng_socialize_divider = 0x7f090025;
        public static final int umeng_socialize_edit_padding = 0x7f090027;
        public static final int umeng_socialize_list_item = 0x7f090026;
        public static final int umeng_socialize_popup_dialog = 0x7f09001f;
        public static final int umeng_socialize_popup_dialog_anim = 0x7f09001e;
        public static final int umeng_socialize_shareboard_animation = 0x7f090022;
    }

    /**
     * Each int[] here holds attribute IDs copied from Attr, and each int beside it is an index
     * into that array, not a resource ID. Every array must agree with its indices. For example,
     * com_facebook_like_view[com_facebook_like_view_com_facebook_style] is element 3, which is
     * 0x7f010009, the same value as Attr.com_facebook_style. If an array is reordered without
     * renumbering its indices, lookups silently return a different attribute.
     */
    public static final class styleable {
        /**
         * The elements run in ascending order, 0x7f010006 through 0x7f01000b, and the six index
         * constants below use 0 to 5 once each. An index of 6 or more throws
         * ArrayIndexOutOfBoundsException. To add an attribute, insert its ID in value order and
         * raise by one every index that points past the insertion.
         */
        public static final int[] com_facebook_like_view = {0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
                0x7f01000a, 0x7f01000b};
        /**
         * These index constants are listed by name, so their values appear as 4, 0, 5, 1, 2, 3.
         * Check each one against its position in the array above, not against its neighbour in
         * this list.
         */
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
        public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
        public static final int com_facebook_like_view_com_facebook_object_id = 1;
        public static final int com_facebook_like_view_com_facebook_object_type = 2;
        public static final int com_facebook_like_view_com_facebook_style = 3;
        /**
         * The three arrays divide the twelve Attr values between them without overlap. This one
         * holds 0x7f010000 to 0x7f010003, the profile-picture array holds 0x7f010004 and
         * 0x7f010005, and the like-view array holds 0x7f010006 to 0x7f01000b, so 4 + 2 + 6 = 12.
         */
        public static final int[] com_facebook_login_view = {0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003};
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
        public static final int com_facebook_login_view_com_facebook_login_text = 1;
        public static final int com_facebook_login_view_com_facebook_logout_text = 2;
        /**
         * Index 3 is the last valid position in this four-element array; index 4 would throw.
         */
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
        /**
         * preset_size gets index 0 because its ID 0x7f010004 is lower than is_cropped's
         * 0x7f010005. The index follows ID order, not the alphabetical order of the constant names
         * below.
         */
        public static final int[] com_facebook_profile_picture_view = {0x7f010004, 0x7f010005};
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
    }
}
