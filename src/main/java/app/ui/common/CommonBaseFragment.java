package app.ui.common;

import app.base.AppFragment;

/**
 * The base fragment that GeneratedFragmentBase builds on.
 */
public abstract class CommonBaseFragment extends AppFragment {
}
