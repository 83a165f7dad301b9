package com.elsatix.carunion.bean.mh;

import java.util.List;

/**
 * MH车联接口：查询车辆位置数组
 */
public class MHCarPositions {

    /**
     * Null until set; callers must check it before iterating.
     */
    private List<MHCarPosition> positions;

    public List<MHCarPosition> getPositions() {
        return positions;
    }

    public void setPositions(List<MHCarPosition> positions) {
        this.positions = positions;
    }
}
