/*
 * Shows the people awaiting approval in a SmartTable and lets the user tick rows and approve them.
 * initData asks the view model to load the list, and each list it emits is shown: the first one
 * builds the columns and later ones are appended. A tick column holds a boolean per row, toggled
 * by tapping a cell or, for all rows at once, its header; tapping the photo cell asks the view
 * model for that person's face image, which opens in a dialog. The view model drives dialogs and
 * submission through integer codes on one event, and the fragment answers the submit code by
 * sending the ticked ID card numbers back and, on success, removing those rows.
 */
package com.selsanex.ephoto.ui.person.verify;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.selsanex.ephoto.Bean.PersonVerifyBean;
import com.selsanex.ephoto.R;
import com.selsanex.ephoto.databinding.PersonVerifyFragmentBinding;
import com.bin.david.form.core.SmartTable;
import com.bin.david.form.core.TableConfig;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.column.ColumnInfo;
import com.bin.david.form.data.format.IFormat;
import com.bin.david.form.data.format.draw.ImageResDrawFormat;
import com.bin.david.form.data.format.title.TitleImageDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.listener.OnColumnClickListener;
import com.bin.david.form.utils.DensityUtils;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.TipDialog;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.xLog.XLog;

public class PersonVerifyFragment extends BaseFragment<PersonVerifyFragmentBinding, PersonVerifyViewModel> {
    /**
     * Same view as binding.smartTable; assigned in initData and used by every observer below.
     */
    private SmartTable<PersonVerifyBean> table;
    /**
     * True until the first list arrives; that list builds the columns, and any later list is
     * appended as rows.
     */
    private boolean isFirst = true;
    boolean isServiceToMe = false;
    int showType = 0;
    TipDialog tipDialog;
    /**
     * Icon edge in pixels, 15dp converted in initData; used for both the cell icons and the header
     * icon.
     */
    int size;
    @Override
    public void initParam() {
        super.initParam();
        isServiceToMe = true;
        showType = 1;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.person_verify_fragment;
    }

    @Override
    public void initData() {
        super.initData();
        //设置界面标题
        viewModel.titleText.set("下级人员审核");
        table = binding.smartTable;
        // Starts the load; results come back through listSingleLiveEvent, and dialog codes through
        // tipDialogsingleLiveEvent.
        viewModel.verifyPeople();
        size = DensityUtils.dp2px(getContext(),15);
    }


    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.tipDialogsingleLiveEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Codes sent by the view model: 0 shows a wait dialog, 1 dismisses it, 2 and 3
                // show success and error tips, 4 submits the ticked rows, and 5 drops them after a
                // successful submit.
                switch (integer) {
                    case 0:
                        tipDialog =TipDialog.showWait((AppCompatActivity) getActivity(), "");
                        break;
                    case 1:
                        // Dismisses the dialog kept from code 0, so a 0 must have been sent before
                        // any 1.
                        tipDialog.doDismiss();
                        break;
                    case 2:
                        TipDialog.show((AppCompatActivity) getActivity(), "", TipDialog.TYPE.SUCCESS);
                        break;
                    case 3:
                        TipDialog.show((AppCompatActivity) getActivity(), "", TipDialog.TYPE.ERROR);
                        break;
                    case 4:
                        StringBuilder stringBuilder = new StringBuilder();
                        // Reads the tick values and the ID card numbers by field name; both
                        // columns hold one entry per row in the same order, so index i-1 refers to
                        // the same person in each.
                        Column is2PM=    binding.smartTable.getTableData().getColumnByFieldName("is2PM");
                        Column idCardNumber=    binding.smartTable.getTableData().getColumnByFieldName("idCardNumber");
                        XLog.e(is2PM.getDatas().size()+"  "+table.getTableData().getT().size());
                        // Walks from the last row to the first, so the joined list is in reverse
                        // row order: for ticked rows A then B, the builder ends as "B,A,".
                        for(int i=is2PM.getDatas().size();i>0;i--){
                            boolean checked=(boolean)is2PM.getDatas().get(i-1);
                            if(checked)
                                stringBuilder.append(idCardNumber.getDatas().get(i-1)+",");
                        }
                        // A builder shorter than 10 characters, including an empty one when
                        // nothing is ticked, is reported as no selection and nothing is sent.
                        if(stringBuilder.length()<10){
                            showTipDialog("未选中任何数据");
                            return;
                        }
                        XLog.e(stringBuilder.substring(0,stringBuilder.length()-1));
                        // Drops the trailing comma, so "B,A," becomes "B,A" before it is sent.
                        viewModel.passPerson(stringBuilder.substring(0,stringBuilder.length()-1));

                        break;
                    case 5: {
                        Column is2PMColumn=    binding.smartTable.getTableData().getColumnByFieldName("is2PM");
                            // Removes beans backwards so that deleting row i-1 does not shift the
                            // indices of rows still to be checked; the tick column itself is not
                            // edited here.
                            for(int i=is2PMColumn.getDatas().size();i>0;i--){
                        boolean checked=(boolean)  is2PMColumn.getDatas().get(i-1);
                            if(checked){
                                table.getTableData().getT().remove(i-1);
                            }
                        }
                        // Rebuilds the columns from the trimmed bean list, then redraws.
                        table.notifyDataChanged();
                        table.invalidate();
                        break;
                    }
                }
            }
        });
        viewModel.bitmapSingleLiveEvent.observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                // The view is created before the dialog so onBind can load into it; Glide fills it
                // with the bitmap, and a tap on the image closes the dialog.
                ImageView imageView = new ImageView(getActivity());

                CustomDialog.show((AppCompatActivity) getActivity(), imageView, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View customView) {
                        Glide.with(getContext()).load(bitmap).into(imageView);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                    }
                }).show();



            }
        });
        viewModel.listSingleLiveEvent.observe(this, new Observer<List<PersonVerifyBean>>() {
            @Override
            public void onChanged(List<PersonVerifyBean> personVerifyBeans) {
                if (isFirst){
                    isFirst = false;

                    // Tick column: it is first in the table, so it is position 0 in the item click
                    // listener; each boolean is drawn as a checked or empty box, size by size.
                    Column<Boolean> is2PM  = new Column<>("", "is2PM", new ImageResDrawFormat<Boolean>(size, size) {
                        @Override
                        protected Context getContext() {
                            return  getActivity();
                        }

                        @Override
                        protected int getResourceID(Boolean aBoolean, String value, int position) {
                            if (aBoolean) {
                                return R.drawable.ic_check_black_24dp;
                            }
                            return R.drawable.ic_check_box_outline_blank_black_24dp;
                        }
                    });
                    is2PM.setFixed(true);
                    Column<String> workerName = new Column<>("姓名", "workerName");
                    workerName.setFixed(true);
                    // Bound to idCardNumber but always drawn as a portrait icon, so a tap on it
                    // yields that person's ID card number for the face image request.
                    Column<String> pictureColumn = new Column<>("照片", "idCardNumber", new ImageResDrawFormat<String>(size, size) {
                        @Override
                        protected Context getContext() {
                            return  getActivity();
                        }

                        @Override
                        protected int getResourceID(String idCardNumber, String value, int position) {

                            return R.drawable.ic_portrait_black_24dp;
                        }
                    });
                    Column<String> idCardNumber = new Column<>("身份证", "idCardNumber");
                    Column<String> BDName = new Column<>("标段", "BDName");
                    Column<String> corpName = new Column<>("单位", "corpName");
                    Column<String> teamName = new Column<>("部门", "teamName");
                    Column<String> cellPhone = new Column<>("手机号码", "cellPhone");
                    Column<String> workTypeName = new Column<>("工种/岗位", "workTypeName");
                    Column<String> bank = new Column<>("开户银行", "Bank");
                    Column<String> bankIDCard = new Column<>("银行卡号", "BankIDCard");
                    Column<String> address = new Column<>("居住地址", "address");
                    Column<String> birthday = new Column<>("生日", "birthday");
                    Column<String> emergencyContact = new Column<>("紧急联系人姓名", "emergencyContact");
                    Column<String> emergencyPhone = new Column<>("紧急联系人手机号", "emergencyPhone");
                    // Any value containing "1" is shown as male; everything else, including an
                    // empty string or no value, is shown as female.
                    Column<String> gender = new Column<>("性别", "gender",new IFormat<String>() {
                        @Override
                        public String format(String s) {
                            if(s != null && s.contains("1")){
                                return "男";
                            }
                            else{
                                return "女";
                            }
                        }
                    });
                    Column<String> healthCode = new Column<>("健康码类型", "healthCode");
                    Column<String> leaderName = new Column<>("上级领导人姓名", "leaderName");
                    Column<String> leaderPhoneNum = new Column<>("上级领导人手机号", "leaderPhoneNum");
                    Column<String> livingAdress = new Column<>("现居住地", "livingAdress");
                    Column<String> nation = new Column<>("民族", "nation");

                    TableData tableData = new TableData<>("", personVerifyBeans, is2PM, workerName,pictureColumn, idCardNumber, BDName, corpName, teamName, cellPhone, workTypeName, bank, bankIDCard, address, birthday, emergencyContact, emergencyPhone, gender, healthCode, leaderName, leaderPhoneNum, livingAdress, nation);
                    getTableConfig(table.getConfig());

                    // The header icon of the tick column follows its reverse-sort flag, which this
                    // screen uses as the select-all state; other columns return 0.
                    TitleImageDrawFormat titleImageDrawFormat = new TitleImageDrawFormat(size, size,TitleImageDrawFormat.RIGHT,0) {
                        @Override
                        protected Context getContext() {
                            return  getActivity();
                        }

                        @Override
                        protected int getResourceID(Column column) {
                            if (column == is2PM){
                                if (column.isReverseSort()){
                                    return R.drawable.ic_check_black_24dp;
                                }else {
                                    return R.drawable.ic_check_box_outline_blank_black_24dp;
                                }
                            }
                            return 0;
                        }
                    };
                    tableData.setTitleDrawFormat(titleImageDrawFormat);
                    table.setOnColumnClickListener(new OnColumnClickListener() {
                        @Override
                        public void onClick(ColumnInfo columnInfo) {
                            XLog.e(JSON.toJSONString(columnInfo));
                            // Tapping the tick header sets every row to the opposite of the
                            // current flag and then flips the flag. With the flag false, all rows
                            // become true and the flag becomes true, so the header shows the
                            // checked icon and the next tap clears every row.
                            if (is2PM==columnInfo.column){
                                for(int i=0;i<is2PM.getDatas().size();i++){
                                    columnInfo.column.getDatas().set(i,!columnInfo.column.isReverseSort());
                                }
                                columnInfo.column.setReverseSort(!columnInfo.column.isReverseSort());

                                table.invalidate();
                                XLog.e(JSON.toJSONString(columnInfo));
                            }

                        }
                    });

                    tableData.setOnItemClickListener(new TableData.OnItemClickListener() {
                        @Override
                        public void onClick(Column column, String value, Object o, int position, int row) {
                            // Position is the column index: 0 toggles that row's tick, and 2 is
                            // the photo column, which requests the face image; taps on other
                            // columns do nothing.
                            if(position==0){

                                is2PM.getDatas().set(row,!((boolean)o));
                                table.invalidate();
                            }
                            else if(position==2){

                                viewModel.verifyPeoplePicture(pictureColumn.getDatas().get(row));
                            }
                        }
                    });
                    table.setTableData(tableData);
                }
                else {
                    // Later lists, such as the replies for further leader phones, are added to the
                    // existing rows instead of rebuilding the columns.
                    table.addData(personVerifyBeans,true);
                }

            }
        });


    }

    /**
     * Applied once, when the first list builds the table. It hides the row numbers and the table
     * title, and makes the table at least as wide as the view measures at that moment.
     */
    private void getTableConfig(TableConfig config) {
        config.setShowXSequence(false);
        config.setShowTableTitle(false);
        config.setMinTableWidth(table.getMeasuredWidth());
        config.setVerticalPadding(12);
        config.setContentStyle(getFonStyle(1.1));
        config.setColumnTitleStyle(getFonStyle(1.3));
    }

    /**
     * Black text of size 40 times scale, truncated to int: 1.1 gives 44 for cells and 1.3 gives 52
     * for column titles.
     */
    private FontStyle getFonStyle(double scale) {
        FontStyle fontStyle = new FontStyle();
        fontStyle.setTextSize((int) (40 * scale));
        fontStyle.setTextColor(Color.BLACK);
        return fontStyle;
    }
    /**
     * Error-style tip with the given message, used when a submit finds nothing ticked.
     */
    private void showTipDialog(String msg) {
        TipDialog.show((AppCompatActivity) getActivity(), msg, TipDialog.TYPE.ERROR);;
    }

}
