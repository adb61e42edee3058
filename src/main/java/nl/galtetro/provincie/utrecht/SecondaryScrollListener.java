package nl.galtetro.provincie.utrecht;

/**
 * Scroll listener of the P2000 GridView: a plain grid works out its scroll position the same way
 * as the news and video grid.
 */
class SecondaryScrollListener extends MainScrollListener {
}
