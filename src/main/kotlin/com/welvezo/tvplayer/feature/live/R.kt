/*
 * Gives each live TV screen text key an Int id. The 50 ids under string run in declaration order
 * from 2130706558 to 2130706607. The single plural id sits in a separate range starting at
 * 2131755008, away from every string id in these files. Keys come in prefixed groups, live_,
 * guide_ and multi_, and each group's ids are contiguous because the groups are declared one after
 * another. Since the values are const val, callers get them inlined, so edits here reach a caller
 * only after it is recompiled.
 */
package com.welvezo.tvplayer.feature.live

public object R {
  public object string {
    public const val live_categories: Int = 2130706558

    public const val live_move_hint: Int = 2130706559

    public const val live_channels: Int = 2130706560

    public const val live_favorites: Int = 2130706561

    public const val live_all: Int = 2130706562

    public const val live_badge: Int = 2130706563

    public const val live_now: Int = 2130706564

    public const val live_epg_loading: Int = 2130706565

    public const val live_epg_none: Int = 2130706566

    public const val live_watch_catchup: Int = 2130706567

    public const val live_no_channels: Int = 2130706568

    public const val live_empty: Int = 2130706569

    public const val live_locked_title: Int = 2130706570

    public const val live_locked_hint: Int = 2130706571

    /**
     * guide_ keys take 2130706572 through 2130706603 without a gap.
     */
    public const val guide_today: Int = 2130706572

    public const val guide_yesterday: Int = 2130706573

    public const val guide_tomorrow: Int = 2130706574

    public const val guide_remaining: Int = 2130706575

    public const val guide_archive: Int = 2130706576

    public const val guide_hint_now: Int = 2130706577

    public const val guide_hint_restart: Int = 2130706578

    public const val guide_hint_catchup: Int = 2130706579

    public const val guide_hint_no_archive: Int = 2130706580

    public const val guide_hint_future: Int = 2130706581

    public const val guide_loading: Int = 2130706582

    public const val guide_failed: Int = 2130706583

    public const val guide_no_data: Int = 2130706584

    public const val guide_reminder_on: Int = 2130706585

    public const val guide_reminder_off: Int = 2130706586

    public const val guide_recording_on: Int = 2130706587

    public const val guide_recording_off: Int = 2130706588

    /**
     * The guide_action_ keys follow on from the guide_ entries before them, at 2130706589 to
     * 2130706596. guide_hint_more at 2130706597 comes after them, not with the other guide_hint_
     * keys.
     */
    public const val guide_action_watch: Int = 2130706589

    public const val guide_action_from_start: Int = 2130706590

    public const val guide_action_remind: Int = 2130706591

    public const val guide_action_reminder_set: Int = 2130706592

    public const val guide_action_cancel_reminder: Int = 2130706593

    public const val guide_action_record: Int = 2130706594

    public const val guide_action_recording_set: Int = 2130706595

    public const val guide_action_cancel_recording: Int = 2130706596

    public const val guide_hint_more: Int = 2130706597

    public const val guide_record_needs_archive: Int = 2130706598

    /**
     * The legend keys fill 2130706599 to 2130706603.
     */
    public const val guide_legend_archive: Int = 2130706599

    public const val guide_legend_now: Int = 2130706600

    public const val guide_legend_reminder: Int = 2130706601

    public const val guide_legend_recording: Int = 2130706602

    public const val guide_legend_time: Int = 2130706603

    /**
     * The multi_ keys are the last four string ids, 2130706604 to 2130706607.
     */
    public const val multi_pick: Int = 2130706604

    public const val multi_big_three: Int = 2130706605

    public const val multi_hint: Int = 2130706606

    public const val multi_limit: Int = 2130706607
  }

  /**
   * This is the only non-empty plurals object among the R objects in these files.
   */
  public object plurals {
    /**
     * 2131755008 is not in the run of string ids, so it cannot match any R.string value in these
     * files.
     */
    public const val live_archive_days: Int = 2131755008
  }
}
