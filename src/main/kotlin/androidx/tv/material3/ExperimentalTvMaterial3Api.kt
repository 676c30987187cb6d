package androidx.tv.material3

/** Marks the TV Material 3 stand-ins; opting in has no effect on desktop. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalTvMaterial3Api
