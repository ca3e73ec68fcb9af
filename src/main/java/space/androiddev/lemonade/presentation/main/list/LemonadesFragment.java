/*
 * Injects a LemonadeAdapter and a ListPresenter through a list component built on the host
 * MainActivity's component. It then shows the adapter in a RecyclerView and asks the presenter to
 * load the list type stored in the fragment's arguments. The presenter answers through the
 * ListView methods: showLemonades replaces the adapter's items, and showLoading and hideLoading
 * switch the progress and empty layouts. The presenter is detached when the view is destroyed, and
 * a new view triggers loadType again.
 */
package space.androiddev.lemonade.presentation.main.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.lemonade.mapping.Lemonade;
import space.androiddev.lemonade.R;
import space.androiddev.lemonade.presentation.main.MainActivity;
import space.androiddev.lemonade.presentation.main.adapter.LemonadeAdapter;

/**
 * One page of the main screen: every lemonade, or the signed-in user's favourites, by the type in
 * its arguments.
 */
public final class LemonadesFragment extends Fragment implements ListView {
    public static final Companion Companion = new Companion();
    /**
     * The argument key for the list type. It lives in the arguments bundle, so the type survives
     * when the system recreates the fragment.
     */
    private static final String TYPE = "lemonades_type";

    LemonadeAdapter adapter;
    ListPresenter presenter;

    public static final class Companion {
        private Companion() {
        }

        /**
         * ALL_TYPE is 0 and FAVOURITES_TYPE is 1. If the key is missing, getInt in onViewCreated
         * reads 0, which falls back to every lemonade.
         */
        public final int getALL_TYPE() {
            return 0;
        }

        public final int getFAVOURITES_TYPE() {
            return 1;
        }

        public final LemonadesFragment newFirstInstance() {
            return newInstance(getALL_TYPE());
        }

        public final LemonadesFragment newSecondInstance() {
            return newInstance(getFAVOURITES_TYPE());
        }

        private LemonadesFragment newInstance(int type) {
            Bundle arguments = new Bundle();
            arguments.putInt(TYPE, type);
            LemonadesFragment fragment = new LemonadesFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be MainActivity with its component already built, or the cast or the
        // component build fails. inject fills adapter and presenter before any view exists.
        DaggerListComponent.builder()
                .mainComponent(((MainActivity) getActivity()).component)
                .listModule(new ListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_lemonades, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView recycler = view.findViewById(R.id.fragment_lemonades_recycler);
        recycler.setLayoutManager(new SmoothScrollLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        // The adapter and its click listener are in place before loadType, so the first
        // showLemonades call lands in a ready list.
        adapter.setListener(new LemonadeClickListener(this));
        presenter.loadType(getArguments().getInt(TYPE));
    }

    @Override
    public void onDestroyView() {
        // showLoading and hideLoading call getView(), which becomes null once the view is gone.
        presenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void showLemonades(List<Lemonade> lemonades) {
        adapter.updateItems(lemonades);
    }

    @Override
    public void showLoading() {
        getView().findViewById(R.id.fragment_lemonades_progress_layout).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.fragment_lemonades_empty_layout).setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        getView().findViewById(R.id.fragment_lemonades_progress_layout).setVisibility(View.GONE);
        // The empty layout shows only when the adapter holds no items, for example on the
        // favourites page with nothing marked.
        getView().findViewById(R.id.fragment_lemonades_empty_layout).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Scrolls smoothly at the speed that ListSmoothScroller sets.
     */
    static final class SmoothScrollLayoutManager extends LinearLayoutManager {
        SmoothScrollLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // Each call makes a new scroller with the RecyclerView's context, aims it at the
            // requested position and starts it through this manager.
            ListSmoothScroller scroller = new ListSmoothScroller(this, recyclerView.getContext());
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }
}
