/*
 * Plain data holder: Lombok generates getters, setters, equals, hashCode, toString and both an
 * empty and an all-field constructor for the outer class and its two nested classes. Field order
 * therefore fixes the all-args constructor's parameter order. Dates, times and picture fields are
 * kept as unparsed strings.
 */
package com.evlaro.android.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@EqualsAndHashCode
@ToString
@NoArgsConstructor
public class AuthenticationBean {

	/**
	 * id : 唯一标识
	 * createDate : 创建日期
	 * updateDate : 修改日期
	 * companyId : 公司主键
	 * companyName : 公司名
	 * enterpriseCode : 统一社会信用代码
	 * businessLicensePic : 营业执照
	 */

	private String id;
	/**
	 * Compared by value in the generated equals, since the nested class also has generated equals.
	 */
	private CreateByBean createBy;
	private String createDate;
	private UpdateByBean updateBy;
	private String updateDate;
	private String handlerId;
	private String applyTime;
	private String companyId;
	private String companyName;
	private String enterpriseCode;
	private String businessLicensePic;
	private String corporationName;
	private String corporationIdcard;
	private String corporationMobile;
	private String corporationHoldIdcardPic;
	private String corporationStatus;
	private String refuzeReason;
	private String refuzePic;
	private String refuzeFile;

	/**
	 * Same fields as UpdateByBean but a separate type, so instances of the two are never equal
	 * under the generated equals.
	 */
	@AllArgsConstructor
	@Data
	@ToString
	@EqualsAndHashCode
	@NoArgsConstructor
	public static class CreateByBean {

		private String id;
		private String no;
		private String loginFlag;
		/**
		 * Boolean fields get is-prefixed getters from Lombok, such as isPrimary and isAdmin.
		 */
		private boolean primary;
		private boolean adminOrHr;
		private boolean companyManager;
		private boolean bothOffice;
		private boolean unLogin;
		private boolean permisionCommit;
		private String roleNames;
		private boolean admin;

	}

	/**
	 * Field-for-field copy of CreateByBean.
	 */
	@AllArgsConstructor
	@Data
	@ToString
	@EqualsAndHashCode
	@NoArgsConstructor
	public static class UpdateByBean {

		private String id;
		private String no;
		private String loginFlag;
		private boolean primary;
		private boolean adminOrHr;
		private boolean companyManager;
		private boolean bothOffice;
		private boolean unLogin;
		private boolean permisionCommit;
		private String roleNames;
		private boolean admin;

	}
}
