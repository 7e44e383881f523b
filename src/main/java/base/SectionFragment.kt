package base

import analytics2.AnalyticsFragment

/** Base of the news section fragments; screens and events are tracked as in AnalyticsFragment. */
abstract class SectionFragment : AnalyticsFragment()
