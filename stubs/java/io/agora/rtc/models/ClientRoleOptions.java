// Stand-in for the Agora RTC SDK's ClientRoleOptions (v3 API): settings holder.
package io.agora.rtc.models;

public class ClientRoleOptions {
    public int audienceLatencyLevel = 2;
}
