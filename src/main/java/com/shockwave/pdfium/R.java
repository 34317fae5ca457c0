package com.shockwave.pdfium;

public final class R
{
  public static final class attr
  {
    public static final int font = 2130772396;
    public static final int fontProviderAuthority = 2130772389;
    public static final int fontProviderCerts = 2130772392;
    public static final int fontProviderFetchStrategy = 2130772393;
    public static final int fontProviderFetchTimeout = 2130772394;
    public static final int fontProviderPackage = 2130772390;
    public static final int fontProviderQuery = 2130772391;
    public static final int fontStyle = 2130772395;
    public static final int fontWeight = 2130772397;
  }

  public static final class bool
  {
    public static final int abc_action_bar_embed_tabs = 2131427328;
  }

  public static final class color
  {
    public static final int notification_action_color_filter = 2131361797;
    public static final int notification_icon_bg_color = 2131361918;
    public static final int notification_material_background_media_default_color = 2131361919;
    public static final int primary_text_default_material_dark = 2131361926;
    public static final int ripple_material_light = 2131361933;
    public static final int secondary_text_default_material_dark = 2131361934;
    public static final int secondary_text_default_material_light = 2131361935;
  }

  public static final class dimen
  {
    public static final int compat_button_inset_horizontal_material = 2131230823;
    public static final int compat_button_inset_vertical_material = 2131230824;
    public static final int compat_button_padding_horizontal_material = 2131230825;
    public static final int compat_button_padding_vertical_material = 2131230826;
    public static final int compat_control_corner_material = 2131230827;
    public static final int notification_action_icon_size = 2131230872;
    public static final int notification_action_text_size = 2131230873;
    public static final int notification_big_circle_margin = 2131230874;
    public static final int notification_content_margin_start = 2131230746;
    public static final int notification_large_icon_height = 2131230875;
    public static final int notification_large_icon_width = 2131230876;
    public static final int notification_main_column_padding_top = 2131230747;
    public static final int notification_media_narrow_margin = 2131230748;
    public static final int notification_right_icon_size = 2131230877;
    public static final int notification_right_side_padding_top = 2131230744;
    public static final int notification_small_icon_background_padding = 2131230878;
    public static final int notification_small_icon_size_as_large = 2131230879;
    public static final int notification_subtext_size = 2131230880;
    public static final int notification_top_pad = 2131230881;
    public static final int notification_top_pad_large_text = 2131230882;
  }

  public static final class drawable
  {
    public static final int notification_action_background = 2130837650;
    public static final int notification_bg = 2130837651;
    public static final int notification_bg_low = 2130837652;
    public static final int notification_bg_low_normal = 2130837653;
    public static final int notification_bg_low_pressed = 2130837654;
    public static final int notification_bg_normal = 2130837655;
    public static final int notification_bg_normal_pressed = 2130837656;
    public static final int notification_icon_background = 2130837657;
    public static final int notification_template_icon_bg = 2130837705;
    public static final int notification_template_icon_low_bg = 2130837706;
    public static final int notification_tile_bg = 2130837658;
    public static final int notify_panel_notification_icon_bg = 2130837659;
  }

  public static final class id
  {
    public static final int action0 = 2131624203;
    public static final int action_container = 2131624200;
    public static final int action_divider = 2131624207;
    public static final int action_image = 2131624201;
    public static final int action_text = 2131624202;
    public static final int actions = 2131624216;
    public static final int async = 2131624025;
    public static final int blocking = 2131624026;
    public static final int cancel_action = 2131624204;
    public static final int chronometer = 2131624212;
    public static final int end_padder = 2131624218;
    public static final int forever = 2131624027;
    public static final int icon = 2131624080;
    public static final int icon_group = 2131624217;
    public static final int info = 2131624213;
    public static final int italic = 2131623962;
    public static final int line1 = 2131623942;
    public static final int line3 = 2131623943;
    public static final int media_actions = 2131624206;
    public static final int normal = 2131623963;
    public static final int notification_background = 2131624214;
    public static final int notification_main_column = 2131624209;
    public static final int notification_main_column_container = 2131624208;
    public static final int right_icon = 2131624215;
    public static final int right_side = 2131624210;
    public static final int status_bar_latest_event_content = 2131624205;
    public static final int text = 2131623947;
    public static final int text2 = 2131623948;
    public static final int time = 2131624211;
    public static final int title = 2131623949;
  }

  public static final class integer
  {
    public static final int cancel_button_image_alpha = 2131492869;
    public static final int status_bar_notification_info_maxnum = 2131492871;
  }

  public static final class layout
  {
    public static final int notification_action = 2130968640;
    public static final int notification_action_tombstone = 2130968641;
    public static final int notification_media_action = 2130968642;
    public static final int notification_media_cancel_action = 2130968643;
    public static final int notification_template_big_media = 2130968644;
    public static final int notification_template_big_media_custom = 2130968645;
    public static final int notification_template_big_media_narrow = 2130968646;
    public static final int notification_template_big_media_narrow_custom = 2130968647;
    public static final int notification_template_custom_big = 2130968648;
    public static final int notification_template_icon_group = 2130968649;
    public static final int notification_template_lines_media = 2130968650;
    public static final int notification_template_media = 2130968651;
    public static final int notification_template_media_custom = 2130968652;
    public static final int notification_template_part_chronometer = 2130968653;
    public static final int notification_template_part_time = 2130968654;
  }

  public static final class string
  {
    public static final int status_bar_notification_info_overflow = 2131165227;
  }

  public static final class style
  {
    public static final int TextAppearance_Compat_Notification = 2131296397;
    public static final int TextAppearance_Compat_Notification_Info = 2131296398;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131296399;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131296652;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131296653;
    public static final int TextAppearance_Compat_Notification_Media = 2131296400;
    public static final int TextAppearance_Compat_Notification_Time = 2131296401;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131296402;
    public static final int TextAppearance_Compat_Notification_Title = 2131296403;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131296404;
    public static final int Widget_Compat_NotificationActionContainer = 2131296407;
    public static final int Widget_Compat_NotificationActionText = 2131296408;
  }

  public static final class styleable
  {
    public static final int[] FontFamily = { 2130772389, 2130772390, 2130772391, 2130772392, 2130772393, 2130772394 };
    public static final int FontFamilyFont_font = 1;
    public static final int[] FontFamilyFont;
    public static final int FontFamilyFont_fontStyle = 0;
    public static final int FontFamilyFont_fontWeight = 2;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 3;
    public static final int FontFamily_fontProviderFetchStrategy = 4;
    public static final int FontFamily_fontProviderFetchTimeout = 5;
    public static final int FontFamily_fontProviderPackage = 1;
    public static final int FontFamily_fontProviderQuery = 2;

    static
    {
      FontFamilyFont = new int[] { 2130772395, 2130772396, 2130772397 };
    }
  }
}
