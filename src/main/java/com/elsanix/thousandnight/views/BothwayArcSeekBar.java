/*
 * Draws a seek bar whose thumb slides along the bottom arc of a circle. The arc is coloured from
 * the bottom centre toward the thumb, in the right or left colour. Touch moves and the add,
 * subtract, set and clear methods all change seekX and then run the same steps. zhigaodianX
 * refreshes minX and maxX, huxian puts seekY on the circle and snaps it to an end, and
 * setActProgress derives the sweep angle and notifies OnMoveListener before invalidate.
 * addProgress, subtractProgress and clearZero read oval without a null check, and only onDraw
 * assigns oval, so call them after the first draw.
 */
package com.elsanix.thousandnight.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elsanix.thousandnight.R;

public class BothwayArcSeekBar extends View {
    private final int DEVIATION =60;
    private int width;//控件宽度
    private int height;//控件高度
    private float totalProgress =200;//SeekBar总进度
    private int progress;//当前进度
    private float seekX =0;//滑块X
    private float seekY =0;//滑块Y
    private Paint paint;//圆画笔
    private int sldingColor;//回跳后的颜色
    private int atProgress;//默认到哪个进度
    private Paint backPaint =new Paint();//背景色画笔
    private Paint liftPaint =new Paint();//左边进度条画笔
    private Paint rightPaint =new Paint();//右边进度条画笔
    private Paint sldingPaint =new Paint();//滑块回跳画笔
    private int backColor;//背景颜色
    private int liftColor;//左边进度条颜色
    private int rightColor;//右边进度条颜色
    private int vernierRadius =20;//移动游标半径
    private int borderWith =20;//游标外框宽度
    private RectF oval;//弧线矩形
    /**
     * Zero means not computed yet; onDraw fills it once from zhigaodianY.
     */
    private float miny;//最低点Y
    private double maxX =-1;//最高点X
    private double minX =-1; //最低点X
    private float maxY =-1;//最高点Y
    private final int BIG_ZHIGAODIAN=-150;//右边最大直角
    private final int SMALL_ZHIGAODIAN=30;//左边最小直角
    private boolean isActs=false;//绘制弧线时是否连接圆心
    private double schedule;//总进度的比 比如：(矩形宽度 maxX-minX /总进度totalProgress )
    private final float startAngle=90f;
    /**
     * Degrees from the circle centre to the thumb, set by setActProgress; the thumb at bottom
     * centre gives 90, so the drawn sweep sweepAngle-90 is zero there.
     */
    private float sweepAngle= 0f;
    /**
     * Counts ACTION_MOVE events; while it is 0 onDraw draws no coloured progress arc, even after
     * setProgress or addProgress.
     */
    private int touchNum=0;
    private AttributeSet attributeSet;//布局属性
    OnMoveListener onMoveListener;

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    public void addProgress(int addProgress){
        // Moves the thumb in pixels, not progress units; huxian may then snap it to an arc end if
        // it went past one.
        seekX += addProgress;
        //确定最大值、最小值、消除误差
        maxX = zhigaodianX((int) (oval.right/2), BIG_ZHIGAODIAN);
        seekY =huxian((int) (oval.right / 2));
        setActProgress((int) (oval.right/2));
        invalidate();
    }

    public void addProgress(){
        addProgress(10);
    }

    public void subtractProgress(int subtractProgress){
        seekX -= subtractProgress;
        //确定最大值、最小值、消除误差
        maxX = zhigaodianX((int) (oval.right/2), BIG_ZHIGAODIAN);
        seekY = huxian((int) (oval.right / 2));
        setActProgress((int) (oval.right/2));
        invalidate();
    }

    public void subtractProgress(){
        subtractProgress(10);
    }

    public void setProgress(int seting){
        if (oval == null) {
            return;
        }
        //确定最大值、最小值、消除误差
        maxX = zhigaodianX((int) (oval.right / 2), BIG_ZHIGAODIAN);
        // schedule is pixels per progress unit from the last setActProgress that had a listener;
        // until then it is 0 and seekX becomes 0.
        seekX = (float) (schedule * seting);
        seekY = huxian((int) (oval.right / 2));
        setActProgress((int) (oval.right/2));
        invalidate();
    }

    public void clearZero(){
        // Puts the thumb one progress unit (schedule pixels) right of the bottom centre.
        seekX = (float) (oval.right / 2 + schedule);
        //确定最大值、最小值、消除误差
        maxX = zhigaodianX((int) (oval.right / 2), BIG_ZHIGAODIAN);
        seekY = huxian((int) (oval.right / 2));
        setActProgress((int) (oval.right/2));
        invalidate();
    }

    public BothwayArcSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attributeSet = attrs;
        // attributeSet must be stored first because initShuxing reads it.
        initShuxing(context);
    }

    public BothwayArcSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attributeSet = attrs;
        initShuxing(context);
    }
    public void initShuxing(Context context){
        // Values come from this view's XML attributes, falling back to the theme.
        // The indexes are positions in the styleable array.
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.BothwayArcSeekBar);
        liftColor = ta.getColor(3, Color.RED);
        rightColor = ta.getColor(4, Color.GREEN);
        backColor = ta.getColor(1, 0xFF999999);
        sldingColor = ta.getColor(5, 0xFFEEEEEE);
        progress = ta.getInt(6, 0);
        atProgress = ta.getInt(0, 0);
        borderWith = ta.getInt(2, 10);
        totalProgress = ta.getInt(6, 200);
        ta.recycle();
        // Runs after the colours are read so the paints pick up the attribute values.
        initPaint();

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes whatever their mode, so wrap_content still gets the whole size the
        // parent offers.
        widthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);
        heightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);
        this.setMeasuredDimension(widthMeasureSpec,heightMeasureSpec);
    }
    public void initPaint(){
        paint = new Paint();
        paint.setColor(Color.WHITE);
        liftPaint.setColor(liftColor);
        rightPaint.setColor(rightColor);
        backPaint.setColor(backColor);
        sldingPaint.setColor(sldingColor);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置弧线的区域
        oval = new RectF(0,0,getWidth()-vernierRadius,getWidth()-vernierRadius);
        if(miny==0){
            miny = zhigaodianY((int) (oval.right / 2));
            invalidate();
        }

        //创建一个比圆矩形下1/4点，比提大的矩形区域用于该取所需绘制的弧线（用于规定绘制弧线的位置）
        RectF oval1 = new RectF(borderWith, borderWith-(oval.right/2)-((miny-oval.right/2)+(vernierRadius))
                ,oval.right -borderWith, oval.right- (borderWith +oval.right/2 + ((miny-oval.right/2)+vernierRadius)));

        // oval1 is oval inset by borderWith and shifted up by miny + vernierRadius, like the
        // canvas below. With inverse fill, this arc path clips away the inner segment, so arcs
        // drawn on oval show as a band along 30° to 150°, the bottom of the circle.
        Path path = new Path();//创建区域
        path.setFillType(Path.FillType.INVERSE_WINDING);//反向填充
        path.addArc(oval1,30,  120);//通过oval1矩形，所需绘制的区域，通过起始角度和所得角度锁定区域
        // The nested call inside zhigaodianX also refreshes minX.
        maxX = zhigaodianX((int) (oval.right/2), BIG_ZHIGAODIAN);//定义最大直角点X

        //设置只在path区域内生效（背景色）
        canvas.save();
        canvas.clipPath(path, Region.Op.REPLACE);
        // The offset reduces to -(miny + vernierRadius); each layer repeats it so background,
        // progress arc and thumb line up.
        canvas.translate(0,-(oval.right/2+(miny-oval.right/2)+vernierRadius));
        canvas.drawArc(oval,30 ,  120,isActs,backPaint);
        canvas.restore();

        //设置只在path区域内生效（增益色）
        canvas.save();
        canvas.clipPath(path, Region.Op.REPLACE);
        canvas.translate(0,-(oval.right/2+(miny-oval.right/2)+vernierRadius));
        // Example with radius 200: the thumb at x 300 gives sweepAngle 60, so the right arc runs
        // from 90° back to 60°; at x 100 sweepAngle is 120 and the left arc runs from 90° to 120°.
        if(seekX != 0 && touchNum != 0 ){
            //判断最大和最小有多少进度是增益色、多少进度是滑块回退色
            if (seekX > oval.right/2) {
                //最大进度绘制增益色
                canvas.drawArc(oval, startAngle, sweepAngle+-90f, isActs, rightPaint);
            } else {
                //最小进度补全绘制增益色的最大进度
                canvas.drawArc(oval, startAngle, sweepAngle-90f, isActs, liftPaint);
            }
        }

        canvas.restore();
        //刚进来seekX为0，为了居中显示改为中间
        if (seekX == 0) {
            // The thumb starts at bottom centre (r, 2r), the same point huxian gives for x = r.
            seekY =oval.right;
            seekX = oval.right / 2;
        }

        //设置滑块颜色
        if (seekX > oval.right / 2) {
            paint.setColor(rightColor);
        } else {
            paint.setColor(liftColor);
        }
        //绘制滑块
        canvas.save();
        canvas.translate(0,-(oval.right/2+(miny-oval.right/2)+vernierRadius));
        canvas.drawCircle(seekX,seekY,vernierRadius,paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming DOWN is needed for the view to receive the later MOVE events.
                return true;
            case MotionEvent.ACTION_UP:
                return true;
            case MotionEvent.ACTION_MOVE:
                int radius = (int) oval.right / 2;
                seekX = event.getX();
                //做简单限制
                if(seekX > oval.right ||seekX < 0){
                    return false;
                }
                //通过勾股定理取所有点X（一半）、Y的对应值
                seekY= huxian(radius);
                setActProgress(radius);
                touchNum++;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void setActProgress(int radius){
        // Angle of the thumb around the centre (radius, radius); since y grows downward, points
        // below the centre give 0° to 180°.
        float atan = (float) Math.atan2(seekY-radius, seekX-radius);
        sweepAngle = (float) ((atan * 180) / Math.PI);//求右边（绘制增益色位置）转额角度
        //记录增益的弧线角度
        if (onMoveListener != null) {
            double lenght = (maxX - minX);
            // Recomputed only here and only while a listener is attached; setProgress and
            // clearZero reuse the last value. Example: minX 50, maxX 350 and totalProgress 200
            // give 1.5 pixels per unit, and the reported value is (seekX + minX) / schedule minus
            // 38.
            schedule = lenght / totalProgress;
            double v = (seekX + minX) / schedule;
            onMoveListener.onMoveListener((float) v-38f);
        }
    }

    //通过滑块X的一半（半径）、取得两边滑块可滑动的最大值、最小值，根据直角，两边的Y值都相同，为了消除误差都取最大Y值
    /**
     * @param radius 半径
     * @return
     */
    public float huxian(int radius){
        //基本勾股定理
        float y = (float) (Math.sqrt(Math.pow(radius,2) - Math.pow(seekX-radius,2)) + radius);
        //直角Y值
        float y1 = zhigaodianY(radius);

        //由滑块的大小导致的误差
        if(y1+15> y){
            //将X修正到对应一侧的直角点
            seekX = (float) zhigaodianX(radius, seekX > radius ? BIG_ZHIGAODIAN : SMALL_ZHIGAODIAN);
            //修正过后的Y值加上误差
            return y1+15;
        }
        // Normal case, a point on the lower half-circle; e.g. radius 200 and seekX 300 give 200 +
        // √30000 ≈ 373.2. When that Y is above zhigaodianY's value plus 15, the branch above snaps
        // seekX to the matching end and returns that fixed Y instead.
        return y;
    }
    /**
     * 获取直角点Y
     * @param radius 半径
     * @return
     */
    public float zhigaodianY(int radius){
        // Overwrites maxY on each call; the same value serves as miny and as the snap limit in
        // huxian.
        maxY = (float) (radius + radius * Math.sin(210));
        return maxY;
    }

    /**
     * 获取直角点X
     * @param radius 半径
     * @param flag 右边直角点-150   左边直角点30
     * @return
     */
    public double zhigaodianX(int radius,int flag){
        if(flag == BIG_ZHIGAODIAN){
            // The nested SMALL_ZHIGAODIAN call recomputes minX and adds it in, so one call with
            // BIG_ZHIGAODIAN refreshes both fields.
            maxX = radius + radius * Math.cos(flag) + zhigaodianX(radius, SMALL_ZHIGAODIAN);
            return maxX;
        }else{
            // Any flag other than BIG_ZHIGAODIAN lands here and sets only minX.
            minX = 0 + radius * Math.cos(flag) +5;
            return minX;
        }
    }

    /**
     * Receives the position computed in setActProgress on each thumb update while a listener is
     * set.
     */
    public interface OnMoveListener{
        /**
         * poststion 当前进度
         */
        void onMoveListener(float poststion);
    }
}
