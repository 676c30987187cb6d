package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * إعدادات الجهاز كما يرسلها الخادم؛ تُعدّ صالحة فقط إذا كان `status == ok`.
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
    /** يُضبط على true في النسخة التي يبنيها [forStore]. */
    val storeMode: Boolean = false
) {
    /**
     * Exact, case-sensitive match on "ok". Every other status, including maintenance,
     * device_blocked, device_limit or any unknown value, yields false.
     */
    fun isOk(): Boolean = status == STATUS_OK

    /**
     * يبني نسخة المتجر: يُفرَّغ الدعم وحقل واحد من كل رسالة، وتُحذف البانرات
     * ذات الهدف `url` ومعلومات التحديث، ويُضبط `storeMode`.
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
