/*
 * An empty ViewModel: it adds no state or behaviour to its base.
 */
package com.elvolor.vttmmatimony.ui.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
