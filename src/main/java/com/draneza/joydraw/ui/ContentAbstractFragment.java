/*
 * Empty abstract subclass of JackAbsFragment, so subclasses must still implement getLayoutId.
 */
package com.draneza.joydraw.ui;

public abstract class ContentAbstractFragment extends JackAbsFragment {

}
