package com.welvezo.tvplayer.core.runtime

// Bound reference to SharedContainer.clearAccountStores(), adapted to a suspend function.
internal class SharedContainerCatalog1(
    private val receiver: SharedContainer,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // Not caught here, so a failure reaches whoever invoked this.
        receiver.clearAccountStores()
    }
}
