package unnamed

/**
 * A click or dialog action that takes nothing and returns nothing.
 */
typealias Action0 = () -> Unit
