/*
 * One wallpaper tab shown as a three-column grid. The fragment owns the records list that the
 * adapter displays. The view model loads page 1 for the type in the arguments, and each emission
 * replaces the list contents and refreshes the adapter. Tapping an item opens the detail page with
 * that record and its position.
 */
package com.quavafen.wallpaper.realpage.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeListAdapter
import com.quavafen.wallpaper.realpage.home.vm.LazyHomeViewModel

/** One tab of the wallpaper home: a grid of the wallpapers of one type. */
class LazyHomeListFragment : Fragment() {

    private val viewModel: LazyHomeViewModel by viewModels()
    /**
     * Shared by reference with the adapter and the click handler, so it is cleared and refilled in
     * place rather than replaced.
     */
    private val records = ArrayList<WallPaperSourceBean.RecordsBean>()
    private var listAdapter: LazyHomeListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lazy_home_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_lazy_home_list)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        val adapter = LazyHomeListAdapter(this, requireActivity(), records)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : LazyHomeListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) = LazyWallpaperActivity.start(requireContext(), records[position], position)
        })
        listAdapter = adapter
        // Observed with the view lifecycle so a recreated view does not stack observers. A failed
        // load arrives as an empty list and empties the grid.
        viewModel.wallpapers.observe(viewLifecycleOwner) { list ->
            records.clear()
            records.addAll(list)
            adapter.notifyDataSetChanged()
        }
        // Runs on every view creation, so a tab whose view was destroyed reloads page 1 when it
        // comes back.
        viewModel.loadWallpapers(requireArguments().getInt(ARG_TYPE), 1)
    }

    companion object {
        private const val ARG_TYPE = "type"

        fun newInstance(type: Int): LazyHomeListFragment = LazyHomeListFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TYPE, type) }
        }
    }
}
