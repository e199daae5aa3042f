/*
 * Carries what is needed to open a preview download: where to return afterwards, the open mode,
 * how the viewer was launched, the content and volume numbers, the title, and the
 * experience-edition and serial flags. It is a mutable holder of paired getters and setters with
 * no logic of its own. All fields start at Java defaults until set.
 */
package com.nhn.android.nbooks.data;

import old.com.nhn.android.nbooks.constants.RunBy;

public class PreviewDownloadContentData {
    /**
     * These are ordinary per-instance values that change only through setGOTO_PREVIOUS and
     * setOPEN_MODE.
     */
    private int GOTO_PREVIOUS;
    private int OPEN_MODE;

    private RunBy runby;


    // 체험판
    private boolean experienceEditionYn;

    private int contentNo;
    private int volumeNo;
    private String volumeName;

    private String serviceType;
    private String title; // 제목
    private boolean serialYn; // 단행본인지 시리즈 여부

    public int getGOTO_PREVIOUS() {
        return GOTO_PREVIOUS;
    }

    public void setGOTO_PREVIOUS(int gOTO_PREVIOUS) {
        GOTO_PREVIOUS = gOTO_PREVIOUS;
    }

    public int getOPEN_MODE() {
        return OPEN_MODE;
    }

    public void setOPEN_MODE(int oPEN_MODE) {
        OPEN_MODE = oPEN_MODE;
    }

    public boolean isExperienceEditionYn() {
        return experienceEditionYn;
    }

    public void setExperienceEditionYn(boolean experienceEditionYn) {
        this.experienceEditionYn = experienceEditionYn;
    }

    public int getContentNo() {
        return contentNo;
    }

    public void setContentNo(int contentNo) {
        this.contentNo = contentNo;
    }

    public int getVolumeNo() {
        return volumeNo;
    }

    public void setVolumeNo(int volumeNo) {
        this.volumeNo = volumeNo;
    }

    /**
     * This is the only setter for volumeName, and getVolumeName below reads the same field.
     */
    public void setVolumeNanme(String viewerVolume) {
        this.volumeName = viewerVolume;
    }

    public String getVolumeName() {
        return volumeName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSerialYn() {
        return serialYn;
    }

    public void setSerialYn(boolean serialYn) {
        this.serialYn = serialYn;
    }

    public RunBy getRunby() {
        return runby;
    }

    public void setRunby(RunBy runby) {
        this.runby = runby;
    }
}
