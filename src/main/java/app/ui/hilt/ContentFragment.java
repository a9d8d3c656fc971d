package app.ui.hilt;

/**
 * A content screen on BaseHiltFragment: its view models come through the fragment component.
 */
public class ContentFragment extends BaseHiltFragment {
}
