package live

import app.base.AppFragment

/** The player of the channel given as "channel", shown beside its guide. */
class ChannelPlayerFragment : AppFragment()
