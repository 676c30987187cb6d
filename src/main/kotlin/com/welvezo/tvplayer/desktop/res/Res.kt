@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package com.welvezo.tvplayer.desktop.res

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  /**
   * path is joined after a slash, so pass it relative. For example, "files/a.txt" reads
   * "composeResources/com.welvezo.tvplayer.desktop.res/files/a.txt".
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/com.welvezo.tvplayer.desktop.res/$path")

  public fun getUri(path: String): String = getResourceUri("composeResources/com.welvezo.tvplayer.desktop.res/$path")

  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
