package com.valberen.mobile.api.dto

/** The player's name for an episode of its list. */
typealias EpisodeItemDto = EpisodeDto
