package com.brivalio.v.show.ui.fragment.holder;

import kotlin.uc13;

@uc13
public interface DramaHolder {
}
