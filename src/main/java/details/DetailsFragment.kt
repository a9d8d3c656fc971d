package details

import app.base.AppFragment

class DetailsFragment : AppFragment()
