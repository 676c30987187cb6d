package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * The device's settings as the server sends them; valid only when `status == ok`.
 */
@Serializable
data class RemoteConfig(
    val provider: String,
    val deviceId: String,
    val issuedAt: Long,
    val validUntil: Long,
    val status: String,
    val branding: RemoteBranding,
    val servers: List<String> = emptyList(),
    val support: RemoteSupport,
    val tmdbKey: String? = null,
    val maintenance: RemoteMaintenance? = null,
    val messages: List<RemoteMessage> = emptyList(),
    val banners: List<RemoteBanner> = emptyList(),
    val update: RemoteUpdate? = null,
    val smartRoute: RemoteSmartRoute? = null,
    val sync: RemoteSync = RemoteSync(),
    /** Set to true in the copy that [forStore] builds. */
    val storeMode: Boolean = false
) {
    /**
     * Exact, case-sensitive match on "ok". Every other status, including maintenance,
     * device_blocked, device_limit or any unknown value, yields false.
     */
    fun isOk(): Boolean = status == STATUS_OK

    /**
     * Builds the store copy: support and every message's image URL are emptied, banners
     * with target `url` and the update info are dropped, and `storeMode` is set.
     */
    fun forStore(): RemoteConfig = copy(
        support = RemoteSupport("", ""),
        messages = messages.map { it.copy(imageUrl = "") },
        banners = banners.filter { it.targetType != "url" },
        update = null,
        storeMode = true,
    )

    /**
     * Status strings compared against `status`. Only STATUS_OK is checked inside this class; the
     * other three are never read here.
     */
    companion object {
        const val STATUS_OK = "ok"
        const val STATUS_MAINTENANCE = "maintenance"
        const val STATUS_BLOCKED = "device_blocked"
        const val STATUS_DEVICE_LIMIT = "device_limit"
    }
}
