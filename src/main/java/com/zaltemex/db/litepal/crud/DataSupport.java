package com.zaltemex.db.litepal.crud;

/**
 * Base class of the persisted entities. The app stores none of them locally, so it adds
 * nothing.
 */
public abstract class DataSupport {
}
