package com.renralio.fr.gramme;

/**
 * Where ActivityEvents.initLayout may place an add-on in a page's content layout.
 */
enum LayoutMode {
	NONE
}
