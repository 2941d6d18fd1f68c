package com.zebra.p2p.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 主动方挂断的结束页面
 */
public class P2PChatCallerFinishedActivity extends AppCompatActivity {

}
