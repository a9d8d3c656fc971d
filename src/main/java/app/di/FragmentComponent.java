/*
 * Abstract fragment- and view-level component type that unites the injector interfaces of many
 * fragment and custom-view packages, plus two accessor interfaces. One object can therefore be
 * cast to whichever injector a caller needs. FragmentInjectorImpl extends it and supplies the
 * methods, so a newly injectable fragment or view needs its interface added here and a method
 * there.
 */
package app.di;

import I3.FragmentEntryPoint;
import I3.FragmentInjector;

public abstract class FragmentComponent implements A3.FragmentInjector,
        H3.FragmentInjector, FragmentInjector, FragmentEntryPoint, K3.FragmentInjector, M3.FragmentInjector,
        O3.FragmentInjector, Q3.FragmentInjector, T3.FragmentInjector, V3.FragmentInjector, pages.FragmentInjector,
        Y3.FragmentInjector, c4.CarouselViewInjector, grid.GridViewInjector, epg.EpgViewInjector,
        progress.ProgressViewInjector, movielist.MovieListViewInjector,
        i4.SearchViewInjector, j4.ChannelViewInjector, k4.SeasonViewInjector, m4.FragmentInjector, n4.FragmentInjector,
        recording.FragmentInjector, app.search.FragmentInjector, s4.FragmentInjector, u4.FragmentInjector, w4.PlayerOverlayInjector,
        app.ui.hilt.FragmentInjector,
        z4.FragmentInjector, A4.FragmentInjector, B4.FragmentInjector, C4.FragmentInjector, D4.FragmentInjector,
        E4.FragmentInjector, F4.FragmentInjector,
        G4.FragmentInjector, I4.FragmentInjector, J4.FragmentInjector, N4.FragmentInjector, P4.FragmentInjector,
        panels.FragmentInjector, T4.FragmentInjector, U4.FragmentInjector,
        screens.FragmentInjector, W4.FragmentInjector, A5.a_2.b_2, E5.a_2 {
}
