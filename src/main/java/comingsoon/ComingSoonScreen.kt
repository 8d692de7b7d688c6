package comingsoon

/** The "coming soon" screen's title and description, as its body (player/ui ScreenLambda kind 1) names the screen. */
typealias ComingSoonScreen = plan.PlanInfo
