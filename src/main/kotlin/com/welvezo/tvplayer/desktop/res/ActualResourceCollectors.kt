/*
 * Maps resource names to Compose resource objects and exposes each map as a read-only Map
 * extension property on Res. Each map is built lazily on its first read and then reused. The
 * string map is passed in turn to five collector functions, and the plural map to one. The
 * drawable, string array and font maps never get entries here.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package com.welvezo.tvplayer.desktop.res

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The apply block is empty, so this map stays empty. The lazy delegate still creates it only once.
 */
private val drawableResourceMap: MutableMap<String, DrawableResource> by lazy {
  mutableMapOf<String, DrawableResource>().apply {
    
  }
}

/**
 * On first read, collectors 0 through 4 get the same new map in that order. If two of them put the
 * same key, the later call's entry replaces the earlier one.
 */
private val stringResourceMap: MutableMap<String, StringResource> by lazy {
  mutableMapOf<String, StringResource>().apply {
    _collectMainString0Resources(this)
    _collectMainString1Resources(this)
    _collectMainString2Resources(this)
    _collectMainString3Resources(this)
    _collectMainString4Resources(this)
  }
}

private val stringArrayResourceMap: MutableMap<String, StringArrayResource> by lazy {
  mutableMapOf<String, StringArrayResource>().apply {
    
  }
}

/**
 * Only one plurals collector is called, so every plural entry comes from that call.
 */
private val pluralStringResourceMap: MutableMap<String, PluralStringResource> by lazy {
  mutableMapOf<String, PluralStringResource>().apply {
    _collectMainPlurals0Resources(this)
  }
}

private val fontResourceMap: MutableMap<String, FontResource> by lazy {
  mutableMapOf<String, FontResource>().apply {
    
  }
}

/**
 * Hands out the lazy map instance itself under a read-only type. Nothing is copied, so every
 * caller sees the same entries.
 */
public val Res.allDrawableResources: Map<String, DrawableResource>
  get() = drawableResourceMap

public val Res.allStringResources: Map<String, StringResource>
  get() = stringResourceMap

public val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = stringArrayResourceMap

public val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = pluralStringResourceMap

public val Res.allFontResources: Map<String, FontResource>
  get() = fontResourceMap
