/*
 * Groups recipients under a team name, as Gson reads them from team_name and team_members; the
 * member list is null, not empty, when its key is missing.
 */
package com.library.api.response.base.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamRecipient {

    @SerializedName("team_name")
    @Expose
    public String teamName;
    @SerializedName("team_members")
    @Expose
    public List<Recipient> teamMembers = null;

    public String getTeamName() {
        return teamName;
    }

    public List<Recipient> getTeamMembers() {
        return teamMembers;
    }
}
