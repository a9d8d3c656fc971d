package F3;

import app.base.AppFragment;

/**
 * The base fragment that BaseHiltFragment builds on.
 */
public abstract class m_2 extends AppFragment {
}
