package unnamed

/**
 * Told when a tab of a tab strip is selected, or tapped again while selected.
 */
interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}
