package com.beltedex.shared.store

// Response models under the names the stores use for them.

typealias DailyChallenge = com.beltedex.shared.model.TodayChallengeResponse

typealias WeeklyChallenge = com.beltedex.shared.model.WeeklyChallengesResponse
