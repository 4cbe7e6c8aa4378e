/*
 * Maps integer-resource names to fixed int identifiers, all written as compile-time constants, so
 * every reader inlines its value and there is no static initializer. The values climb from
 * 2131361792 to 2131361818 with gaps. The class is final and has only a private constructor.
 */
package com.fennovo.starclass;

public final class R$integer {
  public static final int abc_config_activityDefaultDur = 2131361792;
  public static final int abc_config_activityShortDur = 2131361793;
  public static final int app_bar_elevation_anim_duration = 2131361794;
  public static final int bottom_sheet_slide_duration = 2131361795;
  /**
   * 2131361796 is skipped between the field above and this one, so the values are not a position
   * count.
   */
  public static final int cancel_button_image_alpha = 2131361797;
  public static final int config_tooltipAnimTime = 2131361798;
  public static final int design_snackbar_text_max_lines = 2131361799;
  public static final int design_tab_indicator_anim_duration_ms = 2131361800;
  public static final int hide_password_duration = 2131361801;
  /**
   * 2131361802 is unused here. The run from 2131361803 through 2131361818 then continues without a
   * gap.
   */
  public static final int mtrl_badge_max_character_count = 2131361803;
  public static final int mtrl_btn_anim_delay_ms = 2131361804;
  public static final int mtrl_btn_anim_duration_ms = 2131361805;
  public static final int mtrl_calendar_header_orientation = 2131361806;
  public static final int mtrl_calendar_selection_text_lines = 2131361807;
  public static final int mtrl_calendar_year_selector_span = 2131361808;
  public static final int mtrl_card_anim_delay_ms = 2131361809;
  public static final int mtrl_card_anim_duration_ms = 2131361810;
  public static final int mtrl_chip_anim_duration = 2131361811;
  public static final int mtrl_tab_indicator_anim_duration_ms = 2131361812;
  public static final int show_password_duration = 2131361813;
  public static final int status_bar_notification_info_maxnum = 2131361814;
  /**
   * These three names carry consecutive values, 2131361815 to 2131361817, ordered by name rather
   * than by anything else visible here.
   */
  public static final int type_child = 2131361815;
  public static final int type_footer = 2131361816;
  public static final int type_header = 2131361817;
  public static final int ucrop_progress_loading_anim_time = 2131361818;

  /**
   * The private constructor keeps the class from being instantiated. Only its constants are meant
   * to be read.
   */
  private R$integer() {}
}
