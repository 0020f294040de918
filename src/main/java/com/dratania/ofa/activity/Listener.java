package com.dratania.ofa.activity;

/**
 * Declares no methods; DranezaActivity passes itself to CallbackRegistry as one.
 */
public interface Listener {
}
