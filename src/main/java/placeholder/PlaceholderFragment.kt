package placeholder

import app.base.AppFragment

/** An empty screen standing in for content not shown yet. */
class PlaceholderFragment : AppFragment()
