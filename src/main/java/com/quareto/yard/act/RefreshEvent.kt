package com.quareto.yard.act

/**
 * Posted on the EventBus once the cache table has been cleared.
 */
class RefreshEvent
