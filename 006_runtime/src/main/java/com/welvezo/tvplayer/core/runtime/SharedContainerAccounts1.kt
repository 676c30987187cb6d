package com.welvezo.tvplayer.core.runtime

// Bound reference to SharedContainer.servers().
internal class SharedContainerAccounts1(
    private val receiver: SharedContainer,
) : () -> List<String> {
    /**
     * Reads servers() afresh on every invoke; nothing is cached here.
     */
    override fun invoke(): List<String> = receiver.servers()
}
