/*
 * Names the stages of a speed check, from Ping through Relays to Done.
 */
package com.welvezo.tvplayer.core.data.remote

enum class SpeedStage { Ping, Download, Upload, Provider, Relays, Done }
