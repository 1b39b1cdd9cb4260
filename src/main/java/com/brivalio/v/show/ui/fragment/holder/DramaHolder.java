/*
 * Empty interface with no members, serving only as a shared type.
 */
package com.brivalio.v.show.ui.fragment.holder;


public interface DramaHolder {
}
