package com.zenralor.newpintu;

public final class R {
    public static final class anim {
        public static final int slide_down_out=0x7f040000;
        public static final int slide_left=0x7f040001;
        public static final int slide_right=0x7f040002;
        public static final int slide_up_in=0x7f040003;
    }
    public static final class array {
        public static final int menu_item_name_array1=0x7f060000;
    }
    public static final class attr {
        public static final int background_color=0x7f010002;
        public static final int banner_style=0x7f010007;
        public static final int content_color=0x7f010004;
        public static final int name_color=0x7f010003;
        public static final int refresh_interval=0x7f010000;
        public static final int request_type=0x7f010001;
        public static final int transition=0x7f010006;
        public static final int version_color=0x7f010005;
    }
    public static final class color {
        public static final int black=0x7f080001;
        public static final int blue=0x7f080002;
        public static final int feed_head_text_color=0x7f080003;
        public static final int mibai_background=0x7f080004;
        public static final int white=0x7f080000;
    }
    public static final class dimen {
        public static final int bottom_tab_font_size=0x7f090001;
        public static final int bottom_tab_padding_drawable=0x7f090003;
        public static final int bottom_tab_padding_up=0x7f090002;
        public static final int button_height=0x7f090000;
        public static final int new_blog_size=0x7f09000d;
        public static final int searchbar_marginright=0x7f090012;
        public static final int searchbar_padding=0x7f09000e;
        public static final int searchbar_paddingleft=0x7f090010;
        public static final int searchbar_paddingright=0x7f090011;
        public static final int searchbar_radiobutton_padding=0x7f090013;
        public static final int searchbar_radiobutton_padding_user=0x7f090014;
        public static final int searchbar_textsize=0x7f09000f;
        public static final int sta_height=0x7f090006;
        public static final int switch_logo_bottom_padding=0x7f090004;
        public static final int title_height=0x7f09000c;
        public static final int widget_content_margin_left=0x7f09000a;
        public static final int widget_content_margin_top=0x7f090009;
        public static final int widget_height=0x7f090005;
        public static final int widget_logo_size=0x7f09000b;
        public static final int widget_write_margin_left=0x7f090008;
        public static final int widget_write_margin_top=0x7f090007;
    }
    public static final class drawable {
        public static final int about_page_mor=0x7f020000;
        public static final int adsbtn_bg=0x7f020001;
        public static final int adsbtn_bg2=0x7f020002;
        public static final int background=0x7f020003;
        public static final int black=0x7f020048;
        public static final int bottom_bg=0x7f020004;
        public static final int detail_bg=0x7f020005;
        public static final int detail_btn_bg=0x7f020006;
        public static final int detail_btn_bg_normal=0x7f020007;
        public static final int detail_btn_bg_selected=0x7f020008;
        public static final int detail_fav_highlight_normal=0x7f020009;
        public static final int detail_fav_highlight_selected=0x7f02000a;
        public static final int detail_fav_icon=0x7f02000b;
        public static final int detail_fav_normal=0x7f02000c;
        public static final int detail_fav_selected=0x7f02000d;
        public static final int detail_forward_icon=0x7f02000e;
        public static final int detail_forward_normal=0x7f02000f;
        public static final int detail_forward_selected=0x7f020010;
        public static final int detail_more_icon=0x7f020011;
        public static final int detail_more_normal=0x7f020012;
        public static final int detail_more_selected=0x7f020013;
        public static final int detail_refresh_icon=0x7f020014;
        public static final int detail_refresh_normal=0x7f020015;
        public static final int detail_refresh_selected=0x7f020016;
        public static final int feed_back=0x7f020017;
        public static final int home=0x7f020018;
        public static final int ic_arrow=0x7f020019;
        public static final int ic_launch=0x7f02001a;
        public static final int ic_launcher=0x7f02001b;
        public static final int ic_lock_silent_mode=0x7f02001c;
        public static final int ic_lock_silent_mode_off=0x7f02001d;
        public static final int item_selector=0x7f02001e;
        public static final int list_background=0x7f02004c;
        public static final int list_item_bg=0x7f02001f;
        public static final int login_start=0x7f020020;
        public static final int ltgray=0x7f020046;
        public static final int ltyellow=0x7f020047;
        public static final int main_start2=0x7f020021;
        public static final int main_start_press=0x7f020022;
        public static final int menu_background=0x7f020023;
        public static final int menu_checkupdate=0x7f020024;
        public static final int menu_detail=0x7f020025;
        public static final int menu_fenxiang=0x7f020026;
        public static final int menu_help=0x7f020027;
        public static final int menu_image_list1=0x7f020028;
        public static final int menu_input_select_word=0x7f020029;
        public static final int menu_novel_mode=0x7f02002a;
        public static final int menu_quit=0x7f02002b;
        public static final int menu_settings=0x7f02002c;
        public static final int menu_tuijian=0x7f02002d;
        public static final int mls_move2=0x7f02002e;
        public static final int mls_right1=0x7f02002f;
        public static final int mls_right_move=0x7f020030;
        public static final int mls_side1=0x7f020031;
        public static final int mls_side2=0x7f020032;
        public static final int orange=0x7f020033;
        public static final int p_main=0x7f020034;
        public static final int pict_1=0x7f020035;
        public static final int pict_10=0x7f020036;
        public static final int pict_11=0x7f020037;
        public static final int pict_12=0x7f020038;
        public static final int pict_13=0x7f020039;
        public static final int pict_14=0x7f02003a;
        public static final int pict_15=0x7f02003b;
        public static final int pict_16=0x7f02003c;
        public static final int pict_2=0x7f02003d;
        public static final int pict_3=0x7f02003e;
        public static final int pict_4=0x7f02003f;
        public static final int pict_5=0x7f020040;
        public static final int pict_6=0x7f020041;
        public static final int pict_7=0x7f020042;
        public static final int pict_8=0x7f020043;
        public static final int pict_9=0x7f020044;
        public static final int pintu_tools=0x7f020045;
        public static final int transparent=0x7f020049;
        public static final int transparent_background=0x7f02004b;
        public static final int widget_edit_block_bg_normal=0x7f02004a;
    }
    public static final class id {
        public static final int blue=0x7f070004;
        public static final int brown=0x7f070005;
        public static final int fade=0x7f070002;
        public static final int gallery=0x7f07000f;
        public static final int grid_bottom_bar=0x7f07001c;
        public static final int grid_image=0x7f070011;
        public static final int grid_lin=0x7f070010;
        public static final int hyperspace=0x7f070003;
        public static final int last_pic=0x7f07000a;
        public static final int level_pic=0x7f07000c;
        public static final int local_pic=0x7f07000d;
        public static final int login=0x7f070013;
        public static final int login_bottom=0x7f070012;
        public static final int login_layout=0x7f070014;
        public static final int login_mls=0x7f070015;
        public static final int menuGrid=0x7f070016;
        public static final int midimg=0x7f070019;
        public static final int mimage=0x7f070017;
        public static final int mtext=0x7f070018;
        public static final int mytab=0x7f07001a;
        public static final int next_pic=0x7f07000e;
        public static final int orange=0x7f070006;
        public static final int p_display=0x7f070020;
        public static final int p_movestep=0x7f07001e;
        public static final int p_rechose=0x7f070021;
        public static final int p_start=0x7f07001d;
        public static final int p_voices=0x7f07001f;
        public static final int parent=0x7f070008;
        public static final int pink=0x7f070007;
        public static final int pintu_ads=0x7f07001b;
        public static final int pintu_tools=0x7f070022;
        public static final int pushleft=0x7f070001;
        public static final int pushup=0x7f070000;
        public static final int start_pic=0x7f07000b;
        public static final int tweet_bottom_bar=0x7f070009;
    }
    public static final class layout {
        public static final int gallery=0x7f030000;
        public static final int grid_item=0x7f030001;
        public static final int login_main=0x7f030002;
        public static final int menu=0x7f030003;
        public static final int menu_item=0x7f030004;
        public static final int midpop=0x7f030005;
        public static final int pintu=0x7f030006;
    }
    public static final class raw {
        public static final int aoao=0x7f050000;
        public static final int click=0x7f050001;
        public static final int start=0x7f050002;
        public static final int well=0x7f050003;
        public static final int win=0x7f050004;
    }
    public static final class string {
        public static final int about=0x7f0a000c;
        public static final int about_app=0x7f0a0002;
        public static final int aboutcount=0x7f0a000e;
        public static final int addcomment=0x7f0a000a;
        public static final int app_name=0x7f0a0003;
        public static final int begin=0x7f0a0014;
        public static final int beginpic=0x7f0a0013;
        public static final int checkupdate=0x7f0a000b;
        public static final int chuji=0x7f0a0020;
        public static final int dismis=0x7f0a0017;
        public static final int display=0x7f0a0018;
        public static final int encinfo=0x7f0a001f;
        public static final int gaoji=0x7f0a0022;
        public static final int hello=0x7f0a0000;
        public static final int level=0x7f0a0012;
        public static final int loadinfo=0x7f0a001e;
        public static final int main_home=0x7f0a0004;
        public static final int main_my_info=0x7f0a0006;
        public static final int main_news=0x7f0a0005;
        public static final int mark=0x7f0a0011;
        public static final int menu_search=0x7f0a0007;
        public static final int morabout=0x7f0a0009;
        public static final int more=0x7f0a0008;
        public static final int movestep=0x7f0a0016;
        public static final int mycount=0x7f0a000d;
        public static final int open=0x7f0a001b;
        public static final int pic_last=0x7f0a0024;
        public static final int pic_level=0x7f0a0027;
        public static final int pic_local=0x7f0a0026;
        public static final int pic_next=0x7f0a0025;
        public static final int pic_reload=0x7f0a0028;
        public static final int pic_start=0x7f0a0023;
        public static final int rechose=0x7f0a001a;
        public static final int restart=0x7f0a0015;
        public static final int setpic=0x7f0a0010;
        public static final int setting=0x7f0a000f;
        public static final int skill_title=0x7f0a001d;
        public static final int skills=0x7f0a001c;
        public static final int version=0x7f0a0001;
        public static final int voices=0x7f0a0019;
        public static final int zhongji=0x7f0a0021;
    }
    public static final class style {
        public static final int detail_btn=0x7f0b0001;
        public static final int oauthdialog=0x7f0b0000;
    }
    public static final class styleable {
        public static final int[] offerBanner = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007
        };
        public static final int offerBanner_background_color = 2;
        public static final int offerBanner_banner_style = 7;
        public static final int offerBanner_content_color = 4;
        public static final int offerBanner_name_color = 3;
        public static final int offerBanner_refresh_interval = 0;
        public static final int offerBanner_request_type = 1;
        public static final int offerBanner_transition = 6;
        public static final int offerBanner_version_color = 5;
    };
}
