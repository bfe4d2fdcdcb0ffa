package com.lantalio.atom.carhome.ui.adapter;

public interface JourneyOrderFlowAdapter$OnJourneyOrderClickListener {
    void onJourneyOrderClick(int position, int type);
}
