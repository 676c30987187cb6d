/*
 * Gives each auth screen text key an Int id under R.string, with an empty R.plurals next to it.
 * The 49 ids are consecutive in declaration order, from 2130706470 to 2130706518. The home R picks
 * up at 2130706519, so no id here repeats in the other R objects. The constants are const val, so
 * Kotlin inlines each value at its use sites. Changing a value therefore only takes effect in
 * callers that are recompiled.
 */
package com.welvezo.tvplayer.feature.auth

public object R {
  /**
   * The ids follow declaration order, not name prefix. For example, login_qr_hint (2130706502)
   * comes after the sync_ entries, not next to login_qr_title (2130706480).
   */
  public object string {
    public const val login_subtitle: Int = 2130706470

    public const val login_username: Int = 2130706471

    public const val login_password: Int = 2130706472

    public const val login_remember: Int = 2130706473

    public const val login_submit: Int = 2130706474

    public const val login_loading: Int = 2130706475

    public const val login_show_password: Int = 2130706476

    public const val login_language: Int = 2130706477

    public const val login_support: Int = 2130706478

    public const val login_version: Int = 2130706479

    public const val login_qr_title: Int = 2130706480

    /**
     * The error_ message keys run from 2130706481 to 2130706489. The error_title_ keys are
     * declared further down.
     */
    public const val error_empty_fields: Int = 2130706481

    public const val error_invalid_credentials: Int = 2130706482

    public const val error_expired: Int = 2130706483

    public const val error_expired_no_date: Int = 2130706484

    public const val error_banned: Int = 2130706485

    public const val error_disabled: Int = 2130706486

    public const val error_server_unreachable: Int = 2130706487

    public const val error_no_internet: Int = 2130706488

    public const val error_no_server: Int = 2130706489

    public const val sync_welcome: Int = 2130706490

    public const val sync_subscription: Int = 2130706491

    public const val sync_subscription_unlimited: Int = 2130706492

    public const val sync_account: Int = 2130706493

    public const val sync_live: Int = 2130706494

    public const val sync_movies: Int = 2130706495

    public const val sync_series: Int = 2130706496

    public const val sync_loading: Int = 2130706497

    public const val sync_failed: Int = 2130706498

    public const val sync_retry: Int = 2130706499

    public const val sync_continue: Int = 2130706500

    public const val sync_once: Int = 2130706501

    /**
     * These login_ keys are numbered after sync_once. Their ids keep increasing by one from
     * 2130706502.
     */
    public const val login_qr_hint: Int = 2130706502

    public const val login_qr_valid: Int = 2130706503

    public const val login_qr_loading: Int = 2130706504

    public const val login_qr_unavailable: Int = 2130706505

    public const val login_support_scan: Int = 2130706506

    public const val login_close: Int = 2130706507

    public const val login_contact_provider: Int = 2130706508

    public const val login_retry: Int = 2130706509

    public const val login_continue_anyway: Int = 2130706510

    public const val error_title_credentials: Int = 2130706511

    public const val error_title_expired: Int = 2130706512

    public const val error_title_server: Int = 2130706513

    public const val error_title_internet: Int = 2130706514

    public const val error_connections_full_title: Int = 2130706515

    public const val error_connections_full: Int = 2130706516

    /**
     * sync_epg_background is the last auth id, at 2130706518, one below home_continue_watching.
     */
    public const val sync_epg: Int = 2130706517

    public const val sync_epg_background: Int = 2130706518
  }

  /**
   * This object is empty, so auth declares no plural ids here.
   */
  public object plurals
}
