package live

import com.pakdevslab.androidiptv.main.preview.LivePlayerFragment

/** The player of the channel given as "channel", shown beside its guide. */
class ChannelPlayerFragment : LivePlayerFragment()
