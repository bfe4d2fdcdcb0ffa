package com.lantalio.atom.carhome.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class JourneyOrderFlowAdapter$ViewHolder {
    TextView journeyStartAddressView;
    TextView journeyEndAddressView;
    TextView journeyStartTimeView;
    TextView journeyEndTimeView;

    TextView seeOffBtn;
    TextView receptionBtn;


    TextView journeyTrafficNumberView;
    ImageView journeyTypeImg;

    int id;
}
